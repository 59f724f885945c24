/*
 * Supplies a count from the bound sheet view as a boxed Integer: variant 0 gives the size of its
 * selection array and any other variant the size of its pivot selection array.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionSupplier
implements Supplier {
    public final int variant;
    public final CTSheetViewImpl impl;

    public SheetViewSelectionSupplier(CTSheetViewImpl cTSheetViewImpl, int n) {
        this.variant = n;
        this.impl = cTSheetViewImpl;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            default: {
                return ((CTSheetViewImpl)this.impl).sizeOfPivotSelectionArray();
            }
            case 0: 
        }
        return ((CTSheetViewImpl)this.impl).sizeOfSelectionArray();
    }
}
