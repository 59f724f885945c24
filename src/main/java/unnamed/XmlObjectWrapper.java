/*
 * An XMLBeans object type that also exposes an associated SheetRef.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlObjectWrapper extends XmlObject {
    SheetRef getSheetRef();
}
