/*
 * Provides a family of small behaviours selected by an integer type. Several types are numeric
 * functions for an expression evaluator, with argument-count checks, evaluation and display names.
 * Types 5, 6, 7, 25 and 26 only give a CreationExtras.Key-style name from toString. The scroll
 * callbacks are empty and matchesText always returns false. Static helpers build a one-segment
 * Path and compute tab indicator bounds for a TabLayout.
 */
package unnamed;

import android.app.Application;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class MathFunction implements TextCondition, ScrollFeedbackHandler, ExpressionFunction, ExtrasKey {
    public static MathFunction instance;
    /**
     * Fixed at construction, and read by every switch in the class. A type with no case of its own
     * falls to each switch's default.
     */
    public final int type;

    public MathFunction(int type) {
        this.type = type;
    }

    @Override
    public boolean isValidArgumentCount(int i) {
        switch (type) {
            case 3:
                return i == 0;
            case 4:
                return i == 1;
            case 9:
                return i == 1;
            case 10:
                return i == 1;
            case 11:
                return i == 1;
            case 12:
                return i == 1;
            case 13:
                return i > 0;
            case 18:
                return i == 1;
            default:
                return i == 1;
        }
    }

    public boolean matchesText(CharSequence charSequence) {
        return false;
    }

    @Override
    public double evaluate(double[] params, int n) {
        switch (type) {
            case 3:
                return Math.random();
            case 4:
                double original = params[0];
                // values outside the long range are returned unchanged
                if (original >= Long.MAX_VALUE ||
                        original <= Long.MIN_VALUE) {
                    return original;
                } else {
                    return Math.round(original);
                }
            case 9:
                double num = params[0];
                // NaN and both zeros fail both tests and give 0.
                if (num > 0) {
                    return 1;
                } else if (num < 0) {
                    return -1;
                } else {
                    return 0;
                }
            case 10:
                // Math.sqrt of a negative argument yields NaN.
                return Math.sin(params[0]);
            case 12:
                return Math.sqrt(params[0]);
            case 11:
                // Sinh from exponentials. For example, x = 1 gives (2.71828 - 0.36788) / 2 ≈
                // 1.1752.
                return (Math.pow(Math.E, params[0]) - Math.pow(Math.E, -params[0])) / 2;
            case 13:
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += params[i];
                }
                return sum;
            case 18:
                return Math.tan(params[0]);
            default:
                // This is tanh, and x = 0 gives 0; large arguments give 1 or -1. Type 19 and every
                // type without its own case land here.
                return Math.tanh(params[0]);
        }
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {}

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {}

    @Override
    public String toString() {
        // Function types return their display name, and types outside every case fall back to
        // Object.toString.
        switch (type) {
            case 3:
                return "rand()";
            case 4:
                return "round(x)";
            case 9:
                return "sign(x)";
            case 10:
                return "sin(x)";
            case 11:
                return "sinh(x)";
            case 12:
                return "sqrt(x)";
            case 13:
                return "sum(x1, x2, ..., xn)";
            case 18:
                return "tan(x)";
            case 19:
                return "tanh(x)";
            case 5: {
                int hashCode = hashCode();
                // The key types format as CreationExtras.Key@, then the identity hash in lowercase
                // hex, then the value class name in angle brackets. For example, a hash of 255
                // gives ff, and a negative hash keeps its minus sign.
                RadixUtils.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        ClassNames.of(StateRegistryOwner.class).getName(), ">");
            }
            case 6: {
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        ClassNames.of(ModelStoreOwner.class).getName(), ">");
            }
            case 7: {
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        ClassNames.of(Bundle.class).getName(), ">");
            }
            case 25: {
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        ClassNames.of(Application.class).getName(), ">");
            }
            case 26: {
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<",
                        ClassNames.of(String.class).getName(), ">");
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds a path with a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Moves the indicator drawable's left and right edges between the bounds of the two given tab
     * views, passing f as the blend fraction. The drawable's current top and bottom are kept.
     */
    public void updateIndicatorBounds(TabLayout this_updateIndicatorBounds, View view, View view2, float f, Drawable drawable) {
        RectF tabIndicatorBounds = tabIndicatorBounds(this_updateIndicatorBounds, view);
        RectF tabIndicatorBounds2 = tabIndicatorBounds(this_updateIndicatorBounds, view2);
        drawable.setBounds(InterpolatorUtils.lerpInt((int) tabIndicatorBounds.left, f, (int) tabIndicatorBounds2.left),
                drawable.getBounds().top,
                InterpolatorUtils.lerpInt((int) tabIndicatorBounds.right, f, (int) tabIndicatorBounds2.right),
                drawable.getBounds().bottom);
    }

    public static RectF tabIndicatorBounds(TabLayout this_tabIndicatorBounds, View view) {
        // A missing view yields an empty rectangle at the origin.
        if (view == null) {
            return new RectF();
        }
        // When the TabLayout's z0 flag is false and the view is a TabContentView, the bounds hug
        // the content instead of the whole tab.
        if (!this_tabIndicatorBounds.z0 && view instanceof TabContentView) {
            TabContentView tabView = (TabContentView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // the content is at least 24dp wide and centered in the tab
            int minWidth = (int) DimensionUtils.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            // For example, a tab spanning left 100 to right 300 with 40px-wide content gives
            // centerX 200 and a rectangle from 180 to 220.
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = contentWidth / 2;
            // Integer halving drops an odd pixel on each side. For example, a content height of 21
            // gives a rectangle 20 high.
            return new RectF(centerX - halfWidth, centerY - (contentHeight / 2), centerX + halfWidth, centerY + (contentHeight / 2));
        }
        // Otherwise the indicator covers the view's full frame in its parent.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
