/*
 * Adapts one CTHslColorImpl into a Function from an Integer index, where the kind fixed at
 * construction picks which color-transform list is read or extended. Kinds mostly come in pairs: a
 * get...Array read followed by an insertNew... for the same element. Comp breaks that pattern,
 * with its getter at 8 and its insert at 17. Kind 24 reads lum, and any other value inserts a new
 * lum.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

public final class HslColorFunction implements Function {
    /**
     * Selects the branch in apply and is fixed for the instance's lifetime; values outside 0 to 24
     * all fall to the insertNewLum case.
     */
    public final int kind;
    public final CTHslColorImpl color;

    public HslColorFunction(CTHslColorImpl cTHslColorImpl, int i) {
        this.kind = i;
        this.color = cTHslColorImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be an Integer: another type throws ClassCastException here, and null
        // throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                return this.color.getHueModArray(intValue);
            case 1:
                return this.color.insertNewHueMod(intValue);
            case 2:
                return this.color.getGreenModArray(intValue);
            case 3:
                return this.color.insertNewGreenMod(intValue);
            case 4:
                return this.color.getInvArray(intValue);
            case 5:
                return this.color.insertNewInv(intValue);
            case 6:
                return this.color.getBlueArray(intValue);
            case 7:
                return this.color.insertNewBlue(intValue);
            case 8:
                // Comp's getter sits here while insertNewComp is at 17, so pairing kind n with n +
                // 1 does not hold between 8 and 17.
                return this.color.getCompArray(intValue);
            case 9:
                return this.color.getTintArray(intValue);
            case 10:
                return this.color.insertNewTint(intValue);
            case 11:
                return this.color.getGammaArray(intValue);
            case 12:
                return this.color.insertNewGamma(intValue);
            case 13:
                return this.color.getBlueOffArray(intValue);
            case 14:
                return this.color.insertNewBlueOff(intValue);
            case 15:
                return this.color.getLumOffArray(intValue);
            case 16:
                return this.color.insertNewLumOff(intValue);
            case 17:
                return this.color.insertNewComp(intValue);
            case 18:
                return this.color.getAlphaArray(intValue);
            case 19:
                return this.color.insertNewAlpha(intValue);
            case 20:
                return this.color.getSatOffArray(intValue);
            case 21:
                return this.color.insertNewSatOff(intValue);
            case 22:
                return this.color.getRedArray(intValue);
            case 23:
                return this.color.insertNewRed(intValue);
            case 24:
                return this.color.getLumArray(intValue);
            // Every kind not matched above, including negatives and values over 24, inserts a new
            // lum element at the index.
            default:
                return this.color.insertNewLum(intValue);
        }
    }
}
