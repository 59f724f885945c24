/*
 * Drawable that draws its base shape everywhere except inside a clip rectangle kept in its
 * ClipState; an empty rectangle turns the clipping off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectDrawable extends ShapeBaseDrawable {
    public static final int DEFAULT_CLIP = 0;
    public ClipState clipState;

    public ClipRectDrawable(ShapeBaseState shapeBaseState) {
        super(shapeBaseState);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        if (this.clipState.clipRect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore keep the clip-out limited to this shape, so later drawing on the canvas
        // is not clipped.
        canvas.save();
        canvas.clipOutRect(this.clipState.clipRect);
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.clipState = new ClipState(this.clipState);
        return this;
    }

    public final void setClipBounds(float f, float f2, float f3, float f4) {
        ClipState state = this.clipState;
        RectF rectF = state.clipRect;
        // Only a real change to a coordinate stores the bounds and invalidates, so repeated equal
        // calls cause no redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }
}
