/*
 * Reads one value from an old-format sheet record on each get() call, chosen by a fixed selector.
 * Selector 0 gives the BOF position boxed as an Integer, and 1 and 2 call the record's static
 * helpers. Any other value gives the sheet name.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.OldSheetRecord;

public final class SheetRecordValueSupplier implements Supplier {
    public final int index;
    public final OldSheetRecord source;

    public SheetRecordValueSupplier(OldSheetRecord oldSheetRecord, int index) {
        this.index = index;
        this.source = oldSheetRecord;
    }

    @Override
    public final Object get() {
        OldSheetRecord oldSheetRecord = this.source;
        switch (this.index) {
            case 0:
                return Integer.valueOf(oldSheetRecord.getPositionOfBof());
            case 1:
                return OldSheetRecord.b(oldSheetRecord);
            case 2:
                return OldSheetRecord.a(oldSheetRecord);
            default:
                return oldSheetRecord.getSheetname();
        }
    }
}
