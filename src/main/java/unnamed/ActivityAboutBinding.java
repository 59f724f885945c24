/*
 * Wraps the inflated activity_about layout and exposes only its root, which must be a LinearLayout
 * or bind throws ClassCastException. The inflater is never allowed to attach the view; it is added
 * to the parent by hand when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;

public final class ActivityAboutBinding implements ViewBinding {
    public final LinearLayout root;

    private ActivityAboutBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityAboutBinding bind(View root) {
        return new ActivityAboutBinding((LinearLayout) root);
    }
}
