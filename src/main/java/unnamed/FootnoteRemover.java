/*
 * Removes one child, by index, from a footnote or endnote element, where kind picks which of
 * thirty child element types is targeted: paragraphs, tables, revision marks, range starts and
 * ends, bookmarks, permissions, custom XML, structured tags or math. It fits code that takes an
 * Integer Consumer, so a single instance always deletes from the same child list.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class FootnoteRemover implements Consumer {
    /**
     * Fixed per instance; 0 to 28 map to the listed cases and every other value, including
     * negatives, removes a customXmlMoveToRangeEnd child.
     */
    public final int kind;
    public final CTFtnEdnImpl footnote;

    public FootnoteRemover(CTFtnEdnImpl cTFtnEdnImpl, int i) {
        this.kind = i;
        this.footnote = cTFtnEdnImpl;
    }

    /**
     * Indexes count only children of the chosen type, starting from zero, and later ones of that
     * type move down one position after a removal.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        CTFtnEdnImpl cTFtnEdnImpl = this.footnote;
        // A null argument throws NullPointerException when unboxed; a non-Integer throws
        // ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                cTFtnEdnImpl.removeAltChunk(intValue);
                return;
            case 1:
                cTFtnEdnImpl.removeProofErr(intValue);
                return;
            case 2:
                cTFtnEdnImpl.removeOMath(intValue);
                return;
            case 3:
                cTFtnEdnImpl.removeBookmarkEnd(intValue);
                return;
            case 4:
                cTFtnEdnImpl.removeCustomXml(intValue);
                return;
            case 5:
                cTFtnEdnImpl.removeTbl(intValue);
                return;
            case 6:
                cTFtnEdnImpl.removeMoveToRangeStart(intValue);
                return;
            // Range-start and range-end markers are separate lists here, so removing a start
            // through one kind leaves its matching end for another kind to remove.
            case 7:
                cTFtnEdnImpl.removeCustomXmlMoveFromRangeStart(intValue);
                return;
            case 8:
                cTFtnEdnImpl.removeOMathPara(intValue);
                return;
            case 9:
                cTFtnEdnImpl.removeCustomXmlMoveToRangeStart(intValue);
                return;
            case 10:
                cTFtnEdnImpl.removeCustomXmlDelRangeEnd(intValue);
                return;
            case 11:
                cTFtnEdnImpl.removeCustomXmlInsRangeStart(intValue);
                return;
            case 12:
                cTFtnEdnImpl.removeCustomXmlInsRangeEnd(intValue);
                return;
            case 13:
                cTFtnEdnImpl.removeMoveFromRangeStart(intValue);
                return;
            case 14:
                cTFtnEdnImpl.removeMoveTo(intValue);
                return;
            case 15:
                cTFtnEdnImpl.removePermEnd(intValue);
                return;
            case 16:
                cTFtnEdnImpl.removeMoveFrom(intValue);
                return;
            case 17:
                cTFtnEdnImpl.removeDel(intValue);
                return;
            case 18:
                cTFtnEdnImpl.removeMoveToRangeEnd(intValue);
                return;
            case 19:
                cTFtnEdnImpl.removePermStart(intValue);
                return;
            case 20:
                cTFtnEdnImpl.removeIns(intValue);
                return;
            case 21:
                cTFtnEdnImpl.removeCommentRangeStart(intValue);
                return;
            case 22:
                cTFtnEdnImpl.removeCustomXmlDelRangeStart(intValue);
                return;
            case 23:
                cTFtnEdnImpl.removeCommentRangeEnd(intValue);
                return;
            case 24:
                cTFtnEdnImpl.removeMoveFromRangeEnd(intValue);
                return;
            case 25:
                cTFtnEdnImpl.removeCustomXmlMoveFromRangeEnd(intValue);
                return;
            case 26:
                cTFtnEdnImpl.removeBookmarkStart(intValue);
                return;
            case 27:
                cTFtnEdnImpl.removeSdt(intValue);
                return;
            case 28:
                cTFtnEdnImpl.removeP(intValue);
                return;
            // Also reached by any unexpected kind, which then removes from this list rather than
            // throwing.
            default:
                cTFtnEdnImpl.removeCustomXmlMoveToRangeEnd(intValue);
                return;
        }
    }
}
