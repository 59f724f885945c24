/*
 * Function chosen by mode: 0 an XML object's enum value, 1 a type store user's store, 2 a new
 * empty LinkedList, any other mode a ValueHolder's value field.
 */
package unnamed;

import java.util.LinkedList;
import java.util.function.Function;

import org.apache.xmlbeans.impl.values.TypeStoreUser;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class XmlValueFunction
implements Function {
    public final int mode;

    public XmlValueFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            default: {
                return ((ValueHolder)object).value;
            }
            case 0: {
                return ((XmlObjectBase)object).getEnumValue();
            }
            case 1: {
                return ((TypeStoreUser)object).get_store();
            }
            case 2: 
        }
        // Each call returns a new empty list; the argument must still be a String or null, or the
        // cast throws.
        String key = (String)object;
        return new LinkedList();
    }
}
