/*
 * Adapts removal of one child element from a Word comment to a Consumer, removing it by position.
 * The index fixed at construction selects the element kind, and the consumed value, unboxed to
 * int, is the position. Indexes 0 through 28 each map to one remove method, and every other index
 * falls to removing a comment range end.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;

public final class CommentRemover implements Consumer {

    public final int index;
    public final CTCommentImpl comment;

    public CommentRemover(final CTCommentImpl comment, final int index) {
        this.index = index;
        this.comment = comment;
    }

    @Override
    public final void accept(final Object value) {
        // The argument must be an Integer: null throws NullPointerException on unboxing and
        // another boxed type throws ClassCastException, both before anything is removed.
        final int i = (int) value;

        // The position counts only elements of the chosen kind, so after a removal the later ones
        // of that kind move down by one. For example, removing position 2 and then position 3
        // leaves the element that was first at 3 in place.
        switch (this.index) {
            case 0:
                this.comment.removeBookmarkStart(i);
                break;
            case 1:
                this.comment.removeMoveFrom(i);
                break;
            case 2:
                this.comment.removeProofErr(i);
                break;
            case 3:
                this.comment.removeMoveFromRangeEnd(i);
                break;
            case 4:
                this.comment.removeOMath(i);
                break;
            case 5:
                this.comment.removeCustomXmlMoveToRangeEnd(i);
                break;
            case 6:
                this.comment.removeIns(i);
                break;
            case 7:
                this.comment.removeMoveToRangeStart(i);
                break;
            case 8:
                this.comment.removeBookmarkEnd(i);
                break;
            case 9:
                this.comment.removeCustomXmlDelRangeStart(i);
                break;
            case 10:
                this.comment.removeOMathPara(i);
                break;
            case 11:
                this.comment.removeSdt(i);
                break;
            case 12:
                this.comment.removeCustomXmlInsRangeEnd(i);
                break;
            case 13:
                this.comment.removeCommentRangeStart(i);
                break;
            case 14:
                this.comment.removeP(i);
                break;
            case 15:
                this.comment.removeTbl(i);
                break;
            case 16:
                this.comment.removeAltChunk(i);
                break;
            case 17:
                this.comment.removeCustomXmlMoveFromRangeEnd(i);
                break;
            case 18:
                this.comment.removeCustomXmlInsRangeStart(i);
                break;
            case 19:
                this.comment.removeDel(i);
                break;
            case 20:
                this.comment.removePermEnd(i);
                break;
            case 21:
                this.comment.removeCustomXmlDelRangeEnd(i);
                break;
            case 22:
                this.comment.removeMoveToRangeEnd(i);
                break;
            case 23:
                this.comment.removeCustomXmlMoveFromRangeStart(i);
                break;
            case 24:
                this.comment.removeCustomXml(i);
                break;
            case 25:
                this.comment.removeMoveFromRangeStart(i);
                break;
            case 26:
                this.comment.removeCustomXmlMoveToRangeStart(i);
                break;
            case 27:
                this.comment.removePermStart(i);
                break;
            case 28:
                this.comment.removeMoveTo(i);
                break;
            // Any index outside 0 to 28, negative ones included, lands here, so an unknown index
            // never throws and always removes a comment range end.
            default:
                this.comment.removeCommentRangeEnd(i);
                break;
        }
    }
}
