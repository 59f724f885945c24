/*
 * Adapts one Ref3DPtg into a Supplier. Kind 0 passes it to the static Ref3DPtg.a and returns that
 * result, and any other kind returns its extern sheet index boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Ref3DPtg;

public final class Ref3DPtgSupplier implements Supplier {
    public final int kind;
    public final Ref3DPtg ptg;

    public Ref3DPtgSupplier(Ref3DPtg ref3DPtg, int i) {
        this.kind = i;
        this.ptg = ref3DPtg;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Ref3DPtg.a(this.ptg);
            default:
                return Integer.valueOf(this.ptg.getExternSheetIndex());
        }
    }
}
