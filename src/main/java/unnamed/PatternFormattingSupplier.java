/*
 * Reads one value from a bound `PatternFormatting` on each `get` and returns it as an `Integer`.
 * Mode 0 reads the fill pattern, and any other mode reads the fill foreground colour.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.PatternFormatting;

public final class PatternFormattingSupplier implements Supplier {
    public final int mode;

    public final PatternFormatting formatting;

    public PatternFormattingSupplier(PatternFormatting patternFormatting, int i) {
        mode = i;
        formatting = patternFormatting;
    }

    @Override
    public final Object get() {
        int intValue;
        int i = mode;
        PatternFormatting patternFormatting = formatting;
        switch (i) {
            default:
                // The value is read at call time, so later changes to the formatting show up in
                // later calls.
                intValue = patternFormatting.getFillForegroundColor();
                return Integer.valueOf(intValue);
            case 0:
                intValue = patternFormatting.getFillPattern();
                return Integer.valueOf(intValue);
        }
    }
}
