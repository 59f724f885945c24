/*
 * Adapts one CTSharedItemsImpl to a Function over integer indexes, with the constructor fixing the
 * item kind and operation. Each apply call unboxes the index and either reads the element there or
 * inserts a new one there. Ids 0, 1, 3, 5, 7 and 10 read N, M, S, B, E and D elements. Ids 2, 4,
 * 6, 8 and 9 insert M, S, B, E and N elements, and any other id inserts a D element.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function {
    public final int classId;
    public final CTSharedItemsImpl items;

    public SharedItemsAccessor(CTSharedItemsImpl items, int classId) {
        this.classId = classId;
        this.items = items;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.classId;
        CTSharedItemsImpl items = this.items;
        // A null or non-Integer argument fails here with NullPointerException or
        // ClassCastException before any case runs.
        int intValue = ((Integer) value).intValue();
        switch (i) {
            case 0:
                return items.getNArray(intValue);
            case 1:
                return items.getMArray(intValue);
            case 2:
                return items.insertNewM(intValue);
            case 3:
                return items.getSArray(intValue);
            case 4:
                return items.insertNewS(intValue);
            case 5:
                return items.getBArray(intValue);
            case 6:
                return items.insertNewB(intValue);
            case 7:
                return items.getEArray(intValue);
            case 8:
                return items.insertNewE(intValue);
            case 9:
                return items.insertNewN(intValue);
            case 10:
                return items.getDArray(intValue);
            default:
                return items.insertNewD(intValue);
        }
    }
}
