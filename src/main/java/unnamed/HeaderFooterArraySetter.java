/*
 * Writes an element into one of the indexed child arrays of a bound `CTHdrFtrImpl`, taking the
 * index and element as the two arguments. The target array is fixed at construction by `mode` (0
 * to 27, plus a default), so one instance handles a single kind of child. The element is cast to
 * that array's type before the setter is called.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAltChunk;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;

public final class HeaderFooterArraySetter implements BiConsumer {
    /**
     * Values 0 to 27 pick a specific setter; any other value writes into the OMathPara array.
     */
    public final int mode;

    public final CTHdrFtrImpl header;

    public HeaderFooterArraySetter(CTHdrFtrImpl ctHdrFtrImpl, int i) {
        mode = i;
        header = ctHdrFtrImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = mode;
        CTHdrFtrImpl hdrFtrImpl = header;
        // The index is unboxed before the switch, so a null index throws NullPointerException
        // before the element is even checked.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            // The default branch also catches mistyped modes, so a bad mode paired with a
            // non-OMathPara element surfaces as ClassCastException here.
            default:
                hdrFtrImpl.setOMathParaArray(intValue, (CTOMathPara) obj2);
                return;
            case 0:
                // The custom-XML range ends (modes 0, 7, 19 and 26) take CTMarkup; their starts
                // (modes 4, 17, 20 and 25) take CTTrackChange.
                hdrFtrImpl.setCustomXmlMoveToRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 1:
                // Modes 1, 2, 13, 21 and 22 all take CTMarkupRange, so a wrong mode among them
                // still casts cleanly and writes into the wrong array.
                hdrFtrImpl.setBookmarkEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 2:
                hdrFtrImpl.setCommentRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 3:
                // Modes 3, 10, 14 and 24 share CTRunTrackChange for deleted, moved-from, moved-to
                // and inserted runs; only the mode tells them apart.
                hdrFtrImpl.setDelArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 4:
                hdrFtrImpl.setCustomXmlMoveToRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 5:
                // Move range starts (modes 5 and 8) take CTMoveBookmark, while bookmark starts
                // (mode 9) take CTBookmark.
                hdrFtrImpl.setMoveToRangeStartArray(intValue, (CTMoveBookmark) obj2);
                return;
            case 6:
                hdrFtrImpl.setOMathArray(intValue, (CTOMath) obj2);
                return;
            case 7:
                hdrFtrImpl.setCustomXmlDelRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 8:
                hdrFtrImpl.setMoveFromRangeStartArray(intValue, (CTMoveBookmark) obj2);
                return;
            case 9:
                hdrFtrImpl.setBookmarkStartArray(intValue, (CTBookmark) obj2);
                return;
            case 10:
                hdrFtrImpl.setMoveFromArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 11:
                // Mode 11 writes ordinary paragraphs, the most common header or footer content.
                hdrFtrImpl.setPArray(intValue, (CTP) obj2);
                return;
            case 12:
                hdrFtrImpl.setProofErrArray(intValue, (CTProofErr) obj2);
                return;
            case 13:
                hdrFtrImpl.setMoveToRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 14:
                hdrFtrImpl.setMoveToArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 15:
                hdrFtrImpl.setAltChunkArray(intValue, (CTAltChunk) obj2);
                return;
            case 16:
                hdrFtrImpl.setPermEndArray(intValue, (CTPerm) obj2);
                return;
            case 17:
                hdrFtrImpl.setCustomXmlDelRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 18:
                // Permission starts take CTPermStart, but permission ends (mode 16) take CTPerm.
                hdrFtrImpl.setPermStartArray(intValue, (CTPermStart) obj2);
                return;
            case 19:
                hdrFtrImpl.setCustomXmlMoveFromRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 20:
                hdrFtrImpl.setCustomXmlInsRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 21:
                hdrFtrImpl.setMoveFromRangeEndArray(intValue, (CTMarkupRange) obj2);
                return;
            case 22:
                hdrFtrImpl.setCommentRangeStartArray(intValue, (CTMarkupRange) obj2);
                return;
            case 23:
                hdrFtrImpl.setTblArray(intValue, (CTTbl) obj2);
                return;
            case 24:
                hdrFtrImpl.setInsArray(intValue, (CTRunTrackChange) obj2);
                return;
            case 25:
                hdrFtrImpl.setCustomXmlMoveFromRangeStartArray(intValue, (CTTrackChange) obj2);
                return;
            case 26:
                hdrFtrImpl.setCustomXmlInsRangeEndArray(intValue, (CTMarkup) obj2);
                return;
            case 27:
                // Mode 27 is the last explicit case; numbering has no gaps from 0 to 27.
                hdrFtrImpl.setSdtArray(intValue, (CTSdtBlock) obj2);
                return;
        }
    }
}
