/*
 * Calls one of three static DataLabelExtensionRecord helpers on the stored record on every get.
 * Index 0 picks the first helper and index 1 the second; every other value, negatives included,
 * picks the third.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.DataLabelExtensionRecord;

public final class DataLabelExtensionSupplier implements Supplier {

    public final int index;
    public final DataLabelExtensionRecord record;

    public DataLabelExtensionSupplier(final DataLabelExtensionRecord receiver, final int i) {
        this.index = i;
        this.record = receiver;
    }

    @Override
    public final Object get() {
        return switch (this.index) {
            case 0 -> DataLabelExtensionRecord.c(this.record);
            case 1 -> DataLabelExtensionRecord.a(this.record);
            default -> DataLabelExtensionRecord.b(this.record);
        };
    }
}
