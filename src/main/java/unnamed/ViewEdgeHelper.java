/*
 * Measures an EdgeLayout and its child views along one axis chosen by kind: 0 is horizontal, and
 * any other value is vertical. Free space is the layout's width or height minus its padding on
 * that axis. A child's outer start and end widen its edges by both its inset and its margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewEdgeHelper {
    public final int kind;
    public final EdgeLayout layout;

    public ViewEdgeHelper(EdgeLayout edgeLayout, int i) {
        this.kind = i;
        this.layout = edgeLayout;
    }

    public final int getFreeSpace() {
        int i = this.kind;
        EdgeLayout edgeLayout = this.layout;
        switch (i) {
            case 0:
                // For a width of 100 and horizontal padding of 16, the free space is 84.
                return edgeLayout.width - edgeLayout.horizontalPadding();
            default:
                return edgeLayout.height - edgeLayout.verticalPadding();
        }
    }

    public final int getOuterEnd(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The child's layout params must be InsetLayoutParams; any other type throws
                // ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams) view.getLayoutParams();
                int right = view.getRight();
                int insetRight = ((InsetLayoutParams) view.getLayoutParams()).insets.right;
                // Margin and inset both push past the edge: right 80, rightMargin 4 and an inset
                // right of 2 give 86.
                return layoutParams.rightMargin + right + insetRight;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (InsetLayoutParams) view.getLayoutParams();
                int bottom = view.getBottom();
                int insetBottom = ((InsetLayoutParams) view.getLayoutParams()).insets.bottom;
                return layoutParams2.bottomMargin + bottom + insetBottom;
        }
    }

    public final int getOuterStart(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams) view.getLayoutParams();
                int left = view.getLeft();
                int insetLeft = ((InsetLayoutParams) view.getLayoutParams()).insets.left;
                // Inset and margin are subtracted from the edge: left 20, an inset left of 2 and
                // leftMargin 4 give 14.
                return (left - insetLeft) - layoutParams.leftMargin;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (InsetLayoutParams) view.getLayoutParams();
                int top = view.getTop();
                int insetTop = ((InsetLayoutParams) view.getLayoutParams()).insets.top;
                return (top - insetTop) - layoutParams2.topMargin;
        }
    }

    public final int getSpaceSize() {
        // Calls the layout's horizontalSize or verticalSize, unlike getFreeSpace, which reads the
        // width and height fields and subtracts padding.
        switch (this.kind) {
            case 0:
                return this.layout.horizontalSize();
            default:
                return this.layout.verticalSize();
        }
    }
}
