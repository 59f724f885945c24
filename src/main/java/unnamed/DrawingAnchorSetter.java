/*
 * Adapts the three indexed anchor-array setters of a spreadsheet drawing to a BiConsumer. The
 * index fixed at construction picks two-cell, one-cell or absolute anchors; the first argument is
 * unboxed to the array position and the second is cast to that anchor type.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTOneCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTTwoCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class DrawingAnchorSetter implements BiConsumer {

    public final int index;

    public final CTDrawingImpl drawing;

    public DrawingAnchorSetter(CTDrawingImpl drawing, int index) {
        this.index = index;
        this.drawing = drawing;
    }

    @Override
    public final void accept(Object first, Object second) {
        int index = this.index;
        CTDrawingImpl drawing = this.drawing;
        int pos = (Integer) first;
        switch (index) {
            case 0:
                drawing.setTwoCellAnchorArray(pos, (CTTwoCellAnchor) second);
                return;
            case 1:
                drawing.setOneCellAnchorArray(pos, (CTOneCellAnchor) second);
                return;
            // Any index besides 0 and 1 sets an absolute anchor, so a value of another anchor type
            // fails here with ClassCastException.
            default:
                drawing.setAbsoluteAnchorArray(pos, (CTAbsoluteAnchor) second);
        }
    }
}
