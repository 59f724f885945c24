/*
 * Adapts one RKRecord into a Supplier. Kind 0 passes it to the static RKRecord.a and returns that
 * result, and any other kind returns its RK number boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.RKRecord;

public final class RkRecordSupplier implements Supplier {
    public final int kind;
    public final RKRecord record;

    public RkRecordSupplier(RKRecord rKRecord, int i) {
        this.kind = i;
        this.record = rKRecord;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return RKRecord.a(this.record);
            default:
                return Integer.valueOf(this.record.getRKNumber());
        }
    }
}
