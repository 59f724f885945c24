/*
 * Bundles an image button, a tab layout and a view pager into final fields. The two constructors
 * store the same three views and differ only in parameter order, and neither keeps the
 * LinearLayout it receives.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabHolder {
    public final ImageButton button;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabHolder(LinearLayout linearLayout, ImageButton imageButton, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.button = imageButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    public TabHolder(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2, ImageButton imageButton) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.button = imageButton;
    }
}
