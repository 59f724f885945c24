/*
 * Adapts one CTOMathArgImpl into a BiConsumer that replaces the element at an Integer index in one
 * child list, chosen by the kind fixed at construction. The second argument is cast to that list's
 * element type, so each kind must be paired with the matching type or the call throws
 * ClassCastException. Several kinds share a type: CTMarkup for the custom XML range ends,
 * CTTrackChange for the custom XML range starts, CTMarkupRange for the move, bookmark and comment
 * range ends and comment starts, and CTRunTrackChange for del, ins, moveFrom and moveTo.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTD;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTM;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTR;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

public final class MathArgSetter implements BiConsumer {
    /**
     * Chooses the target list in accept; values outside 0 to 28, including negatives, all map to
     * the perm-end list.
     */
    public final int kind;
    public final CTOMathArgImpl mathArg;

    public MathArgSetter(CTOMathArgImpl cTOMathArgImpl, int i) {
        this.kind = i;
        this.mathArg = cTOMathArgImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only the first argument is unboxed, so a null index throws NullPointerException before
        // any list is touched; a null element is simply cast and passed on.
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                this.mathArg.setCustomXmlMoveFromRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 1:
                this.mathArg.setDArray(intValue, (CTD) obj2);
                return;
            case 2:
                this.mathArg.setOMathParaArray(intValue, (CTOMathPara) obj2);
                return;
            case 3:
                // Bookmark starts take a CTBookmark while bookmark ends at kind 7 take a
                // CTMarkupRange, so the two ends of one bookmark need different element types.
                this.mathArg.setBookmarkStartArray(intValue, (CTBookmark) obj2);
                return;
            case 4:
                // Move range starts, here and at kind 8, take a CTMoveBookmark, while their
                // matching ends at 5 and 13 take a CTMarkupRange.
                this.mathArg.setMoveFromRangeStartArray(intValue, (CTMoveBookmark) obj2);
                return;
            case 5:
                this.mathArg.setMoveFromRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 6:
                this.mathArg.setDelArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 7:
                this.mathArg.setBookmarkEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 8:
                this.mathArg.setMoveToRangeStartArray(intValue, (CTMoveBookmark) obj2);
                return;
            case 9:
                this.mathArg.setCustomXmlInsRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 10:
                this.mathArg.setCommentRangeStartArray(intValue, (CTMarkupRange) obj2);
                return;
            case 11:
                this.mathArg.setCustomXmlMoveToRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 12:
                this.mathArg.setHyperlinkArray(intValue, (CTHyperlink) obj2);
                return;
            case 13:
                this.mathArg.setMoveToRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 14:
                // Custom XML range starts, here and at 15 and 25, take a CTTrackChange, while
                // their ends at 0, 9, 11 and 16 take the plainer CTMarkup.
                this.mathArg.setCustomXmlDelRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 15:
                this.mathArg.setCustomXmlMoveToRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 16:
                this.mathArg.setCustomXmlDelRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 17:
                this.mathArg.setSdtArray(intValue, (CTSdtRun) obj2);
                return;
            case 18:
                this.mathArg.setInsArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 19:
                this.mathArg.setMoveFromArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 20:
                this.mathArg.setFldSimpleArray(intValue, (CTSimpleField) obj2);
                return;
            case 21:
                this.mathArg.setSmartTagArray(intValue, (CTSmartTagRun) obj2);
                return;
            case 22:
                this.mathArg.setMoveToArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 23:
                this.mathArg.setPermStartArray(intValue, (CTPermStart) obj2);
                return;
            case 24:
                this.mathArg.setCommentRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 25:
                this.mathArg.setCustomXmlInsRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 26:
                // Kinds 1, 2, 26 and 28 set lists whose element types come from the math schema
                // package, while the other kinds set word-processing markup types.
                this.mathArg.setMArray(intValue, (CTM) obj2);
                return;
            case 27:
                this.mathArg.setProofErrArray(intValue, (CTProofErr) obj2);
                return;
            case 28:
                this.mathArg.setRArray(intValue, (CTR) obj2);
                return;
            // Any kind not listed replaces a perm end, which needs a CTPerm rather than the
            // CTPermStart used for perm starts at kind 23.
            default:
                this.mathArg.setPermEndArray(intValue, (CTPerm) obj2);
                return;
        }
    }
}
