/*
 * Gives the statistics screen its back button, tab layout and ViewPager2, resolved by id once in
 * bind and stored as final fields. inflate builds the view without a parent attachment, adds it
 * afterwards only on request, and always returns through bind, so every path gets the same
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telmelix.smokingtracker.R;

// View binding for layout activity_statistics.
public final class ActivityStatisticsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityStatisticsBinding(LinearLayout rootView, ImageButton backButton, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStatisticsBinding bind(View rootView) {
        // A missing id yields a null field rather than an exception. A root that is not a
        // LinearLayout throws ClassCastException here.
        return new ActivityStatisticsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.tab_layout),
                rootView.findViewById(R.id.view_pager));
    }
}
