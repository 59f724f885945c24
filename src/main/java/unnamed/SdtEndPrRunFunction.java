/*
 * Function over an index on the bound CTSdtEndPrImpl: variant 0 returns the rPr element at that
 * index, and any other variant inserts a new one there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;

public final class SdtEndPrRunFunction
implements Function {
    public final int variant;
    public final CTSdtEndPrImpl impl;

    public SdtEndPrRunFunction(CTSdtEndPrImpl cTSdtEndPrImpl, int n) {
        this.variant = n;
        this.impl = cTSdtEndPrImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = (Integer)object;
        switch (this.variant) {
            default: {
                return ((CTSdtEndPrImpl)this.impl).insertNewRPr(n);
            }
            case 0: 
        }
        return ((CTSdtEndPrImpl)this.impl).getRPrArray(n);
    }
}
