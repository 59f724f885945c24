/*
 * Consumer that removes the child at a given index from the bound smart-tag run. The variant fixes
 * the element kind: 0 removes a customXmlMoveToRangeEnd, 1 a del, 2 an ins and any other value a
 * smartTag.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class SmartTagRunConsumer
implements Consumer {
    public final int variant;
    public final CTSmartTagRunImpl impl;

    public SmartTagRunConsumer(CTSmartTagRunImpl cTSmartTagRunImpl, int n) {
        this.variant = n;
        this.impl = cTSmartTagRunImpl;
    }

    @Override
    public final void accept(Object object) {
        // Unboxing throws NullPointerException for a null index.
        int n = (Integer)object;
        switch (this.variant) {
            default: {
                ((CTSmartTagRunImpl)this.impl).removeSmartTag(n);
                return;
            }
            case 1: {
                ((CTSmartTagRunImpl)this.impl).removeDel(n);
                return;
            }
            case 2: {
                ((CTSmartTagRunImpl)this.impl).removeIns(n);
                return;
            }
            case 0: 
        }
        ((CTSmartTagRunImpl)this.impl).removeCustomXmlMoveToRangeEnd(n);
    }
}
