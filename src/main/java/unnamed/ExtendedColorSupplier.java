/*
 * Supplies one property of an ExtendedColor on each get call, with the property chosen by kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.ExtendedColor;

public final class ExtendedColorSupplier implements Supplier {
    public final int kind;
    public final ExtendedColor color;

    public ExtendedColorSupplier(ExtendedColor extendedColor, int kind) {
        this.kind = kind;
        this.color = extendedColor;
    }

    @Override
    public final Object get() {
        // Kind 0 gives the type, 1 the tint, 2 the color index and 3 the RGBA value. Kind 4 and
        // any other value give the theme index.
        switch (kind) {
            case 0:
                return color.getType();
            case 1:
                return color.getTint();
            case 2:
                return color.getColorIndex();
            case 3:
                return color.getRGBA();
            default:
                return color.getThemeIndex();
        }
    }
}
