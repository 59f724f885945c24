/*
 * Maps an Integer index to a child element of a word-processing run. Depending on kind, it either
 * reads an existing child of one element type at that index or inserts a new child of that type
 * there. Each instance is fixed to one element type and one action by its kind.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class RunChildFunction implements Function {
    public final int kind;
    public final CTRImpl run;

    public RunChildFunction(CTRImpl cTRImpl, int kind) {
        this.kind = kind;
        this.run = cTRImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Tab, soft hyphen, content part, ruby, separator, day short, day long, carriage return,
        // drawing, continuation separator and year short are read by kinds 0, 2, 10, 13, 15, 17,
        // 19, 21, 23, 26 and 28. Their inserts are kinds 11, 12, 14, 16, 18, 20, 22, 25, 27 and
        // the default. Footnote reference, month long, instruction text and field character use
        // the pairs 1 and 3, 4 and 5, 6 and 7, and 8 and 9. Kind 24 reads sym.
        switch (kind) {
            case 0:
                return run.getTabArray(((Integer) obj).intValue());
            case 1:
                return run.getFootnoteReferenceArray(((Integer) obj).intValue());
            case 2:
                return run.getSoftHyphenArray(((Integer) obj).intValue());
            case 3:
                return run.insertNewFootnoteReference(((Integer) obj).intValue());
            case 4:
                return run.getMonthLongArray(((Integer) obj).intValue());
            case 5:
                return run.insertNewMonthLong(((Integer) obj).intValue());
            case 6:
                return run.getInstrTextArray(((Integer) obj).intValue());
            case 7:
                return run.insertNewInstrText(((Integer) obj).intValue());
            case 8:
                return run.getFldCharArray(((Integer) obj).intValue());
            case 9:
                return run.insertNewFldChar(((Integer) obj).intValue());
            case 10:
                return run.getContentPartArray(((Integer) obj).intValue());
            case 11:
                return run.insertNewSoftHyphen(((Integer) obj).intValue());
            case 12:
                return run.insertNewContentPart(((Integer) obj).intValue());
            case 13:
                return run.getRubyArray(((Integer) obj).intValue());
            case 14:
                return run.insertNewRuby(((Integer) obj).intValue());
            case 15:
                return run.getSeparatorArray(((Integer) obj).intValue());
            case 16:
                return run.insertNewSeparator(((Integer) obj).intValue());
            case 17:
                return run.getDayShortArray(((Integer) obj).intValue());
            case 18:
                return run.insertNewDayShort(((Integer) obj).intValue());
            case 19:
                return run.getDayLongArray(((Integer) obj).intValue());
            case 20:
                return run.insertNewDayLong(((Integer) obj).intValue());
            case 21:
                return run.getCrArray(((Integer) obj).intValue());
            case 22:
                return run.insertNewCr(((Integer) obj).intValue());
            case 23:
                return run.getDrawingArray(((Integer) obj).intValue());
            case 24:
                return run.getSymArray(((Integer) obj).intValue());
            case 25:
                return run.insertNewDrawing(((Integer) obj).intValue());
            case 26:
                return run.getContinuationSeparatorArray(((Integer) obj).intValue());
            case 27:
                return run.insertNewContinuationSeparator(((Integer) obj).intValue());
            case 28:
                return run.getYearShortArray(((Integer) obj).intValue());
            // Kind 29 and any other unmatched kind insert a new year-short element.
            default:
                return run.insertNewYearShort(((Integer) obj).intValue());
        }
    }
}
