/*
 * Exposes one of two static DeletedRef3DPtg accessors as a Supplier bound to a fixed token. Kind 0
 * returns DeletedRef3DPtg.a of the token, and any other kind returns b. The call is made anew on
 * every get.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.DeletedRef3DPtg;

public final class Ref3DValueSupplier implements Supplier {
    public final int kind;
    public final DeletedRef3DPtg ptg;

    public Ref3DValueSupplier(DeletedRef3DPtg deletedRef3DPtg, int i) {
        this.kind = i;
        this.ptg = deletedRef3DPtg;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        DeletedRef3DPtg deletedRef3DPtg1 = this.ptg;
        switch (i) {
            case 0:
                return DeletedRef3DPtg.a(deletedRef3DPtg1);
            default:
                return DeletedRef3DPtg.b(deletedRef3DPtg1);
        }
    }
}
