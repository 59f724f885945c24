/*
 * Supplier that counts entries in a bar chart series: data points when mode is 0, trendlines for
 * any other mode, returned as a boxed Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;

public final class BarSerSupplier
implements Supplier {
    public final int mode;
    public final CTBarSerImpl series;

    public BarSerSupplier(CTBarSerImpl cTBarSerImpl, int mode) {
        this.mode = mode;
        this.series = cTBarSerImpl;
    }

    @Override
    public final Object get() {
        // Mode 0 leaves the switch and reaches the data point count below.
        switch (this.mode) {
            default: {
                return this.series.sizeOfTrendlineArray();
            }
            case 0: 
        }
        return this.series.sizeOfDPtArray();
    }
}
