/*
 * Declares an XmlBeans document type whose factory and schema type come from the shared OOXML type
 * system.
 */
package unnamed;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

public interface QualifyingPropertiesDocument extends XmlObject {
    DocumentFactory FACTORY = new DocumentFactory(TypeSystemHolder.typeSystem, "qualifyingproperties53ccdoctype");
    /**
     * Interface fields initialise in textual order, so FACTORY exists before TYPE reads it.
     */
    SchemaType TYPE = FACTORY.getType();
}
