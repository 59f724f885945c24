/*
 * Supplier that reads from a record of several blank cells along one row, chosen by mode: 0 the
 * row, 1 the first column, 2 the last column, any other mode the result of MulBlankRecord.a.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.MulBlankRecord;

public final class MulBlankRecordSupplier
implements Supplier {
    public final int mode;
    public final MulBlankRecord record;

    public MulBlankRecordSupplier(MulBlankRecord mulBlankRecord, int mode) {
        this.mode = mode;
        this.record = mulBlankRecord;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default: {
                return MulBlankRecord.a(this.record);
            }
            case 0: {
                return this.record.getRow();
            }
            case 1: {
                return this.record.getFirstColumn();
            }
            case 2: 
        }
        return this.record.getLastColumn();
    }
}
