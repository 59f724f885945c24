/*
 * Replaces one inline or anchor entry of a drawing element at a given index, acting as a
 * BiConsumer of index and new value.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDrawingImpl;

public final class DrawingArraySetter implements BiConsumer {
    public final int kind;
    public final CTDrawingImpl drawing;

    public DrawingArraySetter(CTDrawingImpl drawing, int i) {
        this.kind = i;
        this.drawing = drawing;
    }

    /**
     * t is the boxed index and u the replacement; kind 0 expects a CTInline and any other kind a
     * CTAnchor, otherwise the cast throws ClassCastException.
     */
    public final void accept(Object t, Object u) {
        int i = this.kind;
        CTDrawingImpl cTDrawingImpl = this.drawing;
        switch (i) {
            case 0:
                cTDrawingImpl.setInlineArray(((Integer) t).intValue(), (CTInline) u);
                return;
            default:
                cTDrawingImpl.setAnchorArray(((Integer) t).intValue(), (CTAnchor) u);
                return;
        }
    }
}
