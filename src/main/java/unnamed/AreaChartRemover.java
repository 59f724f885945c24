/*
 * Consumer that deletes one child of an area chart at the Integer index it receives: a series when
 * mode is 0, an axis id for any other mode.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;

public final class AreaChartRemover
implements Consumer {
    public final int mode;
    public final CTAreaChartImpl chart;

    public AreaChartRemover(CTAreaChartImpl cTAreaChartImpl, int mode) {
        this.mode = mode;
        this.chart = cTAreaChartImpl;
    }

    @Override
    public final void accept(Object object) {
        int mode = this.mode;
        CTAreaChartImpl cTAreaChartImpl = this.chart;
        // A non-Integer argument throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        int index = (Integer)object;
        switch (mode) {
            default: {
                cTAreaChartImpl.removeAxId(index);
                return;
            }
            case 0: 
        }
        cTAreaChartImpl.removeSer(index);
    }
}
