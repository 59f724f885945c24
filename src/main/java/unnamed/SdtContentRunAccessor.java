/*
 * Function that takes an Integer index into a CTSdtContentRunImpl. Kinds 0, 2, 4 and 6 return the
 * existing fldSimple, permStart, bdo or moveToRangeStart child at that index. Kinds 1, 3 and 5,
 * and any other value, insert a new child of the matching type at that index and return it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class SdtContentRunAccessor implements Function {
    public final int kind;
    public final CTSdtContentRunImpl target;

    public SdtContentRunAccessor(CTSdtContentRunImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        CTSdtContentRunImpl target = this.target;
        // The input must be a non-null Integer: null fails on unboxing before any case runs.
        int index = (Integer) o;
        switch (kind) {
            case 0:
                return target.getFldSimpleArray(index);
            case 1:
                return target.insertNewFldSimple(index);
            case 2:
                return target.getPermStartArray(index);
            case 3:
                return target.insertNewPermStart(index);
            case 4:
                return target.getBdoArray(index);
            case 5:
                return target.insertNewBdo(index);
            case 6:
                return target.getMoveToRangeStartArray(index);
            default:
                return target.insertNewMoveToRangeStart(index);
        }
    }
}
