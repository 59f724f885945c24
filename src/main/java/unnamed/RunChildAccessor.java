/*
 * Adapts a CTSdtContentRunImpl to a one-argument Function: the argument is an Integer position,
 * and $arity picks which child-element call runs on the target at that position. Most selectors
 * come in pairs: a get...Array(int) call that returns the existing child at the index, and an
 * insertNew...(int) call that creates a child there and returns it. Values 0 to 28 have their own
 * cases.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RunChildAccessor implements Function {

    /**
     * Operation selector read by apply on every call; fixed at construction.
     */
    public final int $arity;
    /**
     * Element that every call operates on; fixed at construction.
     */
    public final CTSdtContentRunImpl target;

    public RunChildAccessor(CTSdtContentRunImpl target, int arity) {
        this.$arity = arity;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        CTSdtContentRunImpl thiz = this.target;
        switch (this.$arity) {
            case 0: {
                // The (int) cast unboxes through Integer, so a null argument throws
                // NullPointerException and any other boxed type, such as a Long, throws
                // ClassCastException.
                return thiz.getMoveToRangeEndArray((int) object);
            }
            case 1: {
                return thiz.insertNewMoveToRangeEnd((int) object);
            }
            case 2: {
                // Move-from range end has an insert case but no get case.
                return thiz.insertNewMoveFromRangeEnd((int) object);
            }
            case 3: {
                return thiz.getSmartTagArray((int) object);
            }
            case 4: {
                return thiz.insertNewSmartTag((int) object);
            }
            case 5: {
                return thiz.getCustomXmlMoveToRangeStartArray((int) object);
            }
            case 6: {
                return thiz.insertNewCustomXmlMoveToRangeStart((int) object);
            }
            case 7: {
                // Comment range end is likewise insert-only.
                return thiz.insertNewCommentRangeEnd((int) object);
            }
            case 8: {
                return thiz.getCustomXmlDelRangeEndArray((int) object);
            }
            case 9: {
                return thiz.insertNewCustomXmlDelRangeEnd((int) object);
            }
            case 10: {
                return thiz.getSubDocArray((int) object);
            }
            case 11: {
                return thiz.insertNewSubDoc((int) object);
            }
            case 12: {
                return thiz.getCustomXmlArray((int) object);
            }
            case 13: {
                return thiz.insertNewCustomXml((int) object);
            }
            case 14: {
                return thiz.getMoveFromArray((int) object);
            }
            case 15: {
                return thiz.insertNewMoveFrom((int) object);
            }
            case 16: {
                return thiz.getMoveToArray((int) object);
            }
            case 17: {
                return thiz.insertNewMoveTo((int) object);
            }
            case 18: {
                return thiz.getCustomXmlMoveToRangeEndArray((int) object);
            }
            case 19: {
                return thiz.insertNewCustomXmlMoveToRangeEnd((int) object);
            }
            case 20: {
                // The get case for bookmark end is 20, while its insert case is the default
                // branch.
                return thiz.getBookmarkEndArray((int) object);
            }
            case 21: {
                return thiz.getPermEndArray((int) object);
            }
            case 22: {
                return thiz.insertNewPermEnd((int) object);
            }
            case 23: {
                return thiz.getCustomXmlInsRangeEndArray((int) object);
            }
            case 24: {
                return thiz.insertNewCustomXmlInsRangeEnd((int) object);
            }
            case 25: {
                return thiz.getDirArray((int) object);
            }
            case 26: {
                return thiz.insertNewDir((int) object);
            }
            case 27: {
                return thiz.getCustomXmlInsRangeStartArray((int) object);
            }
            case 28: {
                return thiz.insertNewCustomXmlInsRangeStart((int) object);
            }
            default: {
                // Reached for any selector outside 0 to 28, for example 29 or -1.
                return thiz.insertNewBookmarkEnd((int) object);
            }
        }
    }
}
