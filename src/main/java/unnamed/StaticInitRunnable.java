/*
 * Runnable that calls one static method chosen by mode: DateUtil.a for 0, HSSFCellStyle.a for 1,
 * LocaleUtil.a for any other mode.
 */
package unnamed;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.util.LocaleUtil;

public final class StaticInitRunnable
implements Runnable {
    public final int mode;

    public StaticInitRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Each case returns after its call, so one run invokes exactly one method.
        switch (this.mode) {
            default: {
                LocaleUtil.a();
                return;
            }
            case 0: {
                DateUtil.a();
                return;
            }
            case 1: 
        }
        HSSFCellStyle.a();
    }
}
