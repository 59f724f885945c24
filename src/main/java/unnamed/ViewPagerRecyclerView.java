/*
 * RecyclerView owned by a ViewPager2 that presents its accessibility events as coming from a
 * ViewPager, and that lets RecyclerView handle touches only while the pager's l0 is true.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public ViewPagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context);
        this.pager = viewPager2;
    }

    @Override // android.view.View
    public final CharSequence getAccessibilityClassName() {
        // The value is discarded; this line only fails, with NullPointerException, if n0 is null.
        this.pager.n0.getClass();
        return super.getAccessibilityClassName();
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.pager;
        // The from and to index are both the pager's U, so the event covers one position.
        accessibilityEvent.setFromIndex(viewPager2.U);
        accessibilityEvent.setToIndex(viewPager2.U);
        // The source is n0.d cast to ViewPager2, so any other type throws ClassCastException.
        accessibilityEvent.setSource((ViewPager2) viewPager2.n0.d);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With l0 false the list neither intercepts nor consumes touches, so drags don't scroll
        // it; onTouchEvent below follows the same rule.
        if (this.pager.l0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.pager.l0) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }
}
