/*
 * Supplies a count from a 3D line chart on each get call, with the counted child element chosen by
 * kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;

public final class LineChart3DCountSupplier implements Supplier {
    public final int kind;
    public final CTLine3DChartImpl chart;

    public LineChart3DCountSupplier(CTLine3DChartImpl cTLine3DChartImpl, int kind) {
        this.kind = kind;
        this.chart = cTLine3DChartImpl;
    }

    @Override
    public final Object get() {
        // Kind 0 counts axis id entries. Any other kind counts series entries.
        switch (kind) {
            case 0:
                return Integer.valueOf(chart.sizeOfAxIdArray());
            default:
                return Integer.valueOf(chart.sizeOfSerArray());
        }
    }
}
