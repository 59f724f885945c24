/*
 * Supplier that returns one of a worksheet options record's two option values, boxed: the first
 * when mode is 0, the second for any other mode.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.WSBoolRecord;

public final class WsBoolSupplier
implements Supplier {
    public final int mode;
    public final WSBoolRecord record;

    public WsBoolSupplier(WSBoolRecord wSBoolRecord, int mode) {
        this.mode = mode;
        this.record = wSBoolRecord;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        WSBoolRecord wSBoolRecord = this.record;
        switch (mode) {
            default: {
                return wSBoolRecord.getWSBool2();
            }
            case 0: 
        }
        return wSBoolRecord.getWSBool1();
    }
}
