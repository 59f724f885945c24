/*
 * Adapts two static XmlComplexContentImpl helpers to the BiConsumer interface. The caller passes
 * an XmlObjectBase and an Integer, and accept forwards them with the stored short array. Kind 0
 * runs x, and every other value, negatives included, runs i.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class ArrayElementSetter implements BiConsumer {
    public final int kind;
    public final short[] values;

    public ArrayElementSetter(int i, short[] shortArray) {
        this.kind = i;
        this.values = shortArray;
    }

    @Override
    public final void accept(Object obj, Object obj0) {
        int i = this.kind;
        XmlObjectBase xmlObjectBase1 = (XmlObjectBase)obj;
        Integer integer3 = (Integer)obj0;
        short[] shortArray1 = this.values;
        switch (i) {
            case 0:
                XmlComplexContentImpl.x(shortArray1, xmlObjectBase1, integer3);
                return;
            default:
                XmlComplexContentImpl.i(shortArray1, xmlObjectBase1, integer3);
        }
    }
}
