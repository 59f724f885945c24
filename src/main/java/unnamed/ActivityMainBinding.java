/*
 * Binds activity_main and exposes its root LinearLayout, the ViewPager2 and the bottom navigation
 * view. The children are found once in the constructor, which bind reaches after casting the root.
 * inflate always creates the view detached and adds it to the parent only on request.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telmelix.smokingtracker.R;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null when attachToParent is true, since it is used without a check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding((LinearLayout) root);
    }
}
