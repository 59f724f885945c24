/*
 * Supplies one view of an Escher textbox record on each get call, with the view chosen by kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherTextboxRecord;

public final class TextboxRecordSupplier implements Supplier {
    public final int kind;
    public final EscherTextboxRecord record;

    public TextboxRecordSupplier(EscherTextboxRecord escherTextboxRecord, int kind) {
        this.kind = kind;
        this.record = escherTextboxRecord;
    }

    @Override
    public final Object get() {
        // Kind 0 gives the static helper a's result, and kind 1 whether the record is a container.
        // Any other kind gives the record's raw data.
        switch (kind) {
            case 0:
                return EscherTextboxRecord.a(record);
            case 1:
                return Boolean.valueOf(record.isContainerRecord());
            default:
                return record.getData();
        }
    }
}
