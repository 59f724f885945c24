/*
 * Adapts a CTLineChartImpl into a BiConsumer that takes an Integer index and an element. Kind 0
 * replaces the series at that index, and any other kind replaces the axis id there.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineChartImpl;

public final class LineChartSetter implements BiConsumer {
    public final int kind;
    public final CTLineChartImpl chart;

    public LineChartSetter(CTLineChartImpl cTLineChartImpl, int i) {
        this.kind = i;
        this.chart = cTLineChartImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                this.chart.setSerArray(intValue, (CTLineSer) obj2);
                return;
            // Any kind other than 0 lands here, so the second argument must then be a
            // CTUnsignedInt, not a CTLineSer.
            default:
                this.chart.setAxIdArray(intValue, (CTUnsignedInt) obj2);
                return;
        }
    }
}
