/*
 * Maps an Integer position to a series of a doughnut chart. Selector 0 reads the existing series
 * at that position, and any other selector inserts a new series there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;

public final class DoughnutSeriesFunction implements Function {
    public final int index;
    public final CTDoughnutChartImpl source;

    public DoughnutSeriesFunction(CTDoughnutChartImpl doughnutChart, int index) {
        this.index = index;
        this.source = doughnutChart;
    }

    @Override
    public final Object apply(Object obj) {
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null.
        int seriesIndex = ((Integer) obj).intValue();
        CTDoughnutChartImpl doughnutChart = this.source;
        switch (this.index) {
            case 0:
                return doughnutChart.getSerArray(seriesIndex);
            default:
                return doughnutChart.insertNewSer(seriesIndex);
        }
    }
}
