/*
 * Supplies one field of a BIFF row record on each get call, with the field chosen by kind.
 * Primitive getters are boxed by the return.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RowRecord;

public final class RowRecordSupplier implements Supplier {
    public final int kind;
    public final RowRecord record;

    public RowRecordSupplier(RowRecord rowRecord, int kind) {
        this.kind = kind;
        this.record = rowRecord;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 8 give the row number, first column, last column, height, optimize value, the
        // static helper a's result, option flags, outline level and second option flags. Kind 9
        // and any other value give the XF index.
        switch (kind) {
            case 0:
                return record.getRowNumber();
            case 1:
                return record.getFirstCol();
            case 2:
                return record.getLastCol();
            case 3:
                return record.getHeight();
            case 4:
                return record.getOptimize();
            case 5:
                return RowRecord.a(record);
            case 6:
                return record.getOptionFlags();
            case 7:
                return record.getOutlineLevel();
            case 8:
                return record.getOptionFlags2();
            default:
                return record.getXFIndex();
        }
    }
}
