/*
 * FACTORY looks the type up by name in the shared POI OOXML type system, and TYPE holds the
 * SchemaType it returns. Interface fields initialize in textual order, so FACTORY exists before
 * TYPE reads it.
 */
package unnamed;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

/**
 * XmlBeans binding for the xadestimestamptypeaedbtype schema type.
 */
public interface XadesTimestamp extends XmlObject {
    final DocumentFactory FACTORY
            = new DocumentFactory<>(TypeSystemHolder.typeSystem, "xadestimestamptypeaedbtype");
    SchemaType TYPE = XadesTimestamp.FACTORY.getType();
}
