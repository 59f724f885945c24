/*
 * Consumer that takes a boxed Integer index and removes, from the held bubble chart, the axis id
 * at that index when kind is 0, else the series.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class ChartListRemover implements Consumer
{
	public final int kind;

	public final CTBubbleChartImpl chart;

	public ChartListRemover(CTBubbleChartImpl chart, int kind)
	{
		this.kind = kind;
		this.chart = chart;
	}

	@Override
	public final void accept(Object x)
	{
		int y;
		y = ((Integer)x).intValue();

		switch (kind)
		{
		case 0:
			chart.removeAxId(y);
			break;
		default:
			chart.removeSer(y);
		}
	}
}
