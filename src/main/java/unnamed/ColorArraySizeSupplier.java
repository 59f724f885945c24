/*
 * Returns, as a boxed Integer, how many colour children of one kind a CTDuotoneEffectImpl holds.
 * Kinds 0 to 4 count system, scRGB, preset, sRGB and HSL colours, and any other value counts
 * scheme colours. Each get call reads the live count from the target.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

public final class ColorArraySizeSupplier implements Supplier {
    public final int kind;
    public final CTDuotoneEffectImpl target;

    public ColorArraySizeSupplier(CTDuotoneEffectImpl colorArrayContainer, int i) {
        this.kind = i;
        this.target = colorArrayContainer;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        CTDuotoneEffectImpl colorArrayContainer1 = this.target;
        switch (i) {
            case 0:
                return colorArrayContainer1.sizeOfSysClrArray();
            case 1:
                return colorArrayContainer1.sizeOfScrgbClrArray();
            case 2:
                return colorArrayContainer1.sizeOfPrstClrArray();
            case 3:
                return colorArrayContainer1.sizeOfSrgbClrArray();
            case 4:
                return colorArrayContainer1.sizeOfHslClrArray();
            default:
                return colorArrayContainer1.sizeOfSchemeClrArray();
        }
    }
}
