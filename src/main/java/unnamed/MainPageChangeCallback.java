/*
 * target is held as Object and cast to MainActivity on every page change, so any other target
 * throws ClassCastException. The page position indexes the bottom menu directly, so pages and menu
 * items must come in the same order.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.telmelix.smokingtracker.activity.MainActivity;

// Page change callback of MainActivity's pager (kind 2, the only one used).
public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public MainPageChangeCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        // The bottom bar follows a swipe: the item of the shown page is checked.
        ((MainActivity) this.target).binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
    }
}
