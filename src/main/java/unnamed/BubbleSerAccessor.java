/*
 * Adapts one bubble-chart series operation to a Function: index picks the operation and the
 * applied value, unboxed to int, is the position. Cases 0, 1 and 4 read the trendline, error bar
 * or data point at that position; 2, 3 and any other index insert a new element there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;

public final class BubbleSerAccessor implements Function {

    public final int index;
    public final CTBubbleSerImpl serie;

    public BubbleSerAccessor(final CTBubbleSerImpl serie, final int index) {
        this.index = index;
        this.serie = serie;
    }


    @Override
    public final Object apply(final Object value) {
        final int i = (int) value;

        return switch (this.index) {
            case 0 -> this.serie.getTrendlineArray(i);
            case 1 -> this.serie.getErrBarsArray(i);
            case 2 -> this.serie.insertNewErrBars(i);
            case 3 -> this.serie.insertNewTrendline(i);
            case 4 -> this.serie.getDPtArray(i);
            default -> this.serie.insertNewDPt(i);
        };
    }
}
