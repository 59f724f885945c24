/*
 * Back-press callback that is enabled from construction, since it passes true to
 * OnBackPressedCallback. handleOnBackPressed ignores kind and casts target to MainActivity. It
 * reads the activity's binding at press time, so the binding must be set before any back press.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.telmelix.smokingtracker.activity.MainActivity;

// Back press on MainActivity (kind 1, the only one used).
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressHandler(Object target, byte kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity activity = (MainActivity) this.target;
        ViewPager2 viewPager = activity.binding.viewPager;
        // Away from the first page, back returns to it; on the first page it leaves the app.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            activity.finish();
        }
    }
}
