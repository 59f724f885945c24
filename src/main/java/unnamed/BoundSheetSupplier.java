/*
 * Wraps one sheet-bound record as a Supplier whose id, set once at construction, picks what get
 * returns: the BOF position, the sheet name, a hidden flag, or one of two static helper results.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.BoundSheetRecord;

public final class BoundSheetSupplier implements Supplier {
    public final int id;
    public final BoundSheetRecord record;

    public BoundSheetSupplier(BoundSheetRecord record, int id) {
        this.id = id;
        this.record = record;
    }

    @Override
    public final Object get() {
        BoundSheetRecord rec = record;
        switch (id) {
            case 0:
                return rec.getPositionOfBof();
            case 1:
                return BoundSheetRecord.a(rec);
            case 2:
                return BoundSheetRecord.c(rec);
            case 3:
                return rec.getSheetname();
            case 4:
                return rec.isHidden();
            // Every id above 4 returns the very-hidden flag.
            default:
                return rec.isVeryHidden();
        }
    }
}
