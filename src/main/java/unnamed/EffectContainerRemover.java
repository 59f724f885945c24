/*
 * Adapts a CTEffectContainerImpl to a consumer of int indexes that removes one child effect
 * element at the given position. The selector set at construction chooses the element kind: 29
 * numbered selectors cover offsets, alpha adjustments, color changes, blur, glow, shadows and
 * similar effects, and any other selector removes a fill. One instance only ever touches one
 * element kind, so removing several kinds needs several instances.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;

public final class EffectContainerRemover implements Consumer {
    public final int selector;
    public final CTEffectContainerImpl effectContainer;
    
    public EffectContainerRemover(final CTEffectContainerImpl effectContainer, final int selector) {
        this.selector = selector;
        this.effectContainer = effectContainer;
    }
    
    @Override
    public final void accept(final Object o) {
        final int selector = this.selector;
        final CTEffectContainerImpl effectContainer = this.effectContainer;
        // The argument must be an Integer; null or another type throws before anything is removed.
        final int intValue = (int)o;
        switch (selector) {
            // Although it is written first, this branch runs only for selectors outside 0 to 28.
            default: {
                effectContainer.removeFill(intValue);
                break;
            }
            // Worked example: new EffectContainerRemover(c, 17).accept(2) skips this branch and
            // removes the blur element at index 2 of c.
            case 0: {
                effectContainer.removeRelOff(intValue);
                break;
            }
            case 1: {
                effectContainer.removeAlphaOutset(intValue);
                break;
            }
            case 2: {
                effectContainer.removeFillOverlay(intValue);
                break;
            }
            case 3: {
                effectContainer.removeAlphaInv(intValue);
                break;
            }
            case 4: {
                effectContainer.removeTint(intValue);
                break;
            }
            case 5: {
                effectContainer.removeClrChange(intValue);
                break;
            }
            case 6: {
                effectContainer.removeAlphaCeiling(intValue);
                break;
            }
            case 7: {
                effectContainer.removeBiLevel(intValue);
                break;
            }
            case 8: {
                effectContainer.removeGrayscl(intValue);
                break;
            }
            // Selector 9 removes a generic effect element, not a named effect kind.
            case 9: {
                effectContainer.removeEffect(intValue);
                break;
            }
            case 10: {
                effectContainer.removeBlend(intValue);
                break;
            }
            case 11: {
                effectContainer.removeReflection(intValue);
                break;
            }
            case 12: {
                effectContainer.removePrstShdw(intValue);
                break;
            }
            case 13: {
                effectContainer.removeAlphaFloor(intValue);
                break;
            }
            case 14: {
                effectContainer.removeAlphaBiLevel(intValue);
                break;
            }
            case 15: {
                effectContainer.removeAlphaRepl(intValue);
                break;
            }
            case 16: {
                effectContainer.removeInnerShdw(intValue);
                break;
            }
            case 17: {
                effectContainer.removeBlur(intValue);
                break;
            }
            case 18: {
                effectContainer.removeXfrm(intValue);
                break;
            }
            case 19: {
                effectContainer.removeClrRepl(intValue);
                break;
            }
            case 20: {
                effectContainer.removeCont(intValue);
                break;
            }
            case 21: {
                effectContainer.removeSoftEdge(intValue);
                break;
            }
            case 22: {
                effectContainer.removeDuotone(intValue);
                break;
            }
            case 23: {
                effectContainer.removeHsl(intValue);
                break;
            }
            case 24: {
                effectContainer.removeLum(intValue);
                break;
            }
            case 25: {
                effectContainer.removeAlphaMod(intValue);
                break;
            }
            case 26: {
                effectContainer.removeGlow(intValue);
                break;
            }
            case 27: {
                effectContainer.removeAlphaModFix(intValue);
                break;
            }
            // Removal is by position, so when several entries are removed, going from the highest
            // index down keeps earlier removals from shifting later targets.
            case 28: {
                effectContainer.removeOuterShdw(intValue);
                break;
            }
        }
    }
}
