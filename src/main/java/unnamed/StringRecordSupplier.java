/*
 * Supplier bound to a single StringRecord. Kind 0 returns the result of the static StringRecord.a
 * applied to the record, and any other kind returns the record's getString() value.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.StringRecord;

public final class StringRecordSupplier implements Supplier {
    public final int kind;
    public final StringRecord stringRecord;

    public StringRecordSupplier(StringRecord stringRecord, int kind) {
        this.kind = kind;
        this.stringRecord = stringRecord;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        // The record is fixed at construction, so every get() call reads the same record.
        StringRecord stringRecord = this.stringRecord;
        switch (kind) {
            case 0:
                return StringRecord.a(stringRecord);
            default:
                return stringRecord.getString();
        }
    }
}
