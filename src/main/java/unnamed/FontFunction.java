/*
 * Maps an `Integer` index to a font element of one bound `CTFontsImpl`. Mode 0 returns the
 * existing font at the index, and any other mode inserts and returns a new font there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;

public final class FontFunction implements Function {
    public final int mode;

    public final CTFontsImpl fonts;

    public FontFunction(CTFontsImpl impl, int i) {
        mode = i;
        fonts = impl;
    }

    @Override
    public final Object apply(Object o) {
        int intValue;
        int i = mode;
        CTFontsImpl fontsImpl = fonts;
        switch(i) {
            default:
                // A null input throws NullPointerException during unboxing.
                intValue = ((Integer) o).intValue();
                return fontsImpl.insertNewFont(intValue);
            case 0:
                intValue = ((Integer) o).intValue();
                return fontsImpl.getFontArray(intValue);
        }
    }
}
