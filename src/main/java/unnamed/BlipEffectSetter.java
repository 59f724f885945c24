/*
 * Adapts a CTBlipImpl to a two-argument callback that stores an effect at an index: selector 0
 * writes an alpha-modulate-fixed effect and any other selector writes a duotone effect.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaModulateFixedEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDuotoneEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectSetter implements BiConsumer {
    public final int selector;
    public final CTBlipImpl blip;

    public BlipEffectSetter(final CTBlipImpl blip, final int selector) {
        this.selector = selector;
        this.blip = blip;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final int selector = this.selector;
        final CTBlipImpl blip = this.blip;
        // The first argument must be an Integer; null or another type throws here, before the blip
        // is touched.
        final int intValue = (int) o;
        switch (selector) {
            case 0: {
                blip.setAlphaModFixArray(intValue, (CTAlphaModulateFixedEffect) o2);
                break;
            }
            default: {
                blip.setDuotoneArray(intValue, (CTDuotoneEffect) o2);
                break;
            }
        }
    }
}
