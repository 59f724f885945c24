/*
 * Declares an XMLBeans document type whose schema type is looked up once, when the interface is
 * initialized, from the shared OOXML type system by its handle.
 */
package unnamed;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

public interface XmlDocumentType extends XmlObject {
    DocumentFactory documentFactory = new DocumentFactory(TypeSystemHolder.typeSystem, "pages52f4doctype");
    SchemaType documentType = XmlDocumentType.documentFactory.getType();
}
