/*
 * Wraps one CRN record as a Supplier; the id given at construction picks which of four static
 * record helpers get calls and returns.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CRNRecord;

public final class CrnRecordSupplier implements Supplier {
    public final int id;
    public final CRNRecord record;

    public CrnRecordSupplier(CRNRecord record, int id) {
        this.id = id;
        this.record = record;
    }

    @Override
    public final Object get() {
        CRNRecord crnRecord = record;
        switch (id) {
            case 0:
                return CRNRecord.c(crnRecord);
            case 1:
                return CRNRecord.a(crnRecord);
            case 2:
                return CRNRecord.b(crnRecord);
            // Any id other than 0, 1 or 2 falls through to this helper.
            default:
                return CRNRecord.d(crnRecord);
        }
    }
}
