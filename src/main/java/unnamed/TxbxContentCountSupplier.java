/*
 * Supplies, as a boxed Integer, the size of one child-element array of the bound text box content,
 * chosen by a variant number fixed at construction. Numbers 0 to 27 each name one array. Number 28
 * leaves the switch and gets the permEnd count. Every other value, negative ones included, falls
 * to the default.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class TxbxContentCountSupplier
implements Supplier {
    /**
     * Must match the case labels in get; for example, 0 counts tables, 15 paragraphs and 18 oMath
     * elements.
     */
    public final int variant;
    public final CTTxbxContentImpl impl;

    public TxbxContentCountSupplier(CTTxbxContentImpl cTTxbxContentImpl, int n) {
        this.variant = n;
        this.impl = cTTxbxContentImpl;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            // Reached by any variant without a label, such as 29 or -1; it counts
            // customXmlDelRangeEnd elements.
            default: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlDelRangeEndArray();
            }
            // Cases 0 to 27 each return on their own, so adding a case under a new number leaves
            // every existing mapping unchanged.
            case 0: {
                return ((CTTxbxContentImpl)this.impl).sizeOfTblArray();
            }
            case 1: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlInsRangeEndArray();
            }
            case 2: {
                return ((CTTxbxContentImpl)this.impl).sizeOfPermStartArray();
            }
            case 3: {
                return ((CTTxbxContentImpl)this.impl).sizeOfOMathParaArray();
            }
            // Move ranges count starts and ends separately: moveTo is 4, its range start 6 and its
            // range end 23.
            case 4: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveToArray();
            }
            case 5: {
                return ((CTTxbxContentImpl)this.impl).sizeOfSdtArray();
            }
            case 6: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveToRangeStartArray();
            }
            case 7: {
                return ((CTTxbxContentImpl)this.impl).sizeOfInsArray();
            }
            case 8: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveFromArray();
            }
            // Custom XML ranges likewise split starts from ends; 9 counts delete range starts and
            // the default counts their ends.
            case 9: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlDelRangeStartArray();
            }
            case 10: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlMoveFromRangeEndArray();
            }
            case 11: {
                return ((CTTxbxContentImpl)this.impl).sizeOfBookmarkEndArray();
            }
            case 12: {
                return ((CTTxbxContentImpl)this.impl).sizeOfDelArray();
            }
            case 13: {
                return ((CTTxbxContentImpl)this.impl).sizeOfProofErrArray();
            }
            case 14: {
                return ((CTTxbxContentImpl)this.impl).sizeOfBookmarkStartArray();
            }
            case 15: {
                return ((CTTxbxContentImpl)this.impl).sizeOfPArray();
            }
            case 16: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveFromRangeEndArray();
            }
            case 17: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlMoveToRangeStartArray();
            }
            case 18: {
                return ((CTTxbxContentImpl)this.impl).sizeOfOMathArray();
            }
            case 19: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlMoveToRangeEndArray();
            }
            case 20: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveFromRangeStartArray();
            }
            case 21: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCommentRangeEndArray();
            }
            case 22: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlInsRangeStartArray();
            }
            case 23: {
                return ((CTTxbxContentImpl)this.impl).sizeOfMoveToRangeEndArray();
            }
            case 24: {
                return ((CTTxbxContentImpl)this.impl).sizeOfAltChunkArray();
            }
            case 25: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlArray();
            }
            case 26: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCustomXmlMoveFromRangeStartArray();
            }
            case 27: {
                return ((CTTxbxContentImpl)this.impl).sizeOfCommentRangeStartArray();
            }
            // Case 28 has no body and drops out of the switch to the permEnd count below.
            case 28: 
        }
        return ((CTTxbxContentImpl)this.impl).sizeOfPermEndArray();
    }
}
