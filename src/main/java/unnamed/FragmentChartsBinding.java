/*
 * Holds typed references to the views of the fragment_charts layout: one group of title, previous
 * and next buttons and graph for each of the daily, weekly, monthly and yearly charts. Instances
 * come only from bind, directly or through inflate, which looks every id up once so callers never
 * search the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.ui.view.GraphView;

// View binding for layout fragment_charts.
public final class FragmentChartsBinding implements ViewBinding {
    /**
     * This is the layout's root; bind casts it, so fragment_charts must have a NestedScrollView at
     * the top or bind throws ClassCastException.
     */
    private final NestedScrollView rootView;
    /**
     * This is the daily group; the weekly, monthly and yearly fields below follow the same title,
     * previous, next, graph pattern.
     */
    public final TextView dailyTitle;
    public final Button dailyPrevious;
    public final Button dailyNext;
    public final GraphView dailyGraph;
    public final TextView weeklyTitle;
    public final Button weeklyPrevious;
    public final Button weeklyNext;
    public final GraphView weeklyGraph;
    public final TextView monthlyTitle;
    public final Button monthlyPrevious;
    public final Button monthlyNext;
    public final GraphView monthlyGraph;
    public final TextView yearlyTitle;
    public final Button yearlyPrevious;
    public final Button yearlyNext;
    public final GraphView yearlyGraph;

    private FragmentChartsBinding(NestedScrollView rootView, TextView dailyTitle, Button dailyPrevious, Button dailyNext, GraphView dailyGraph, TextView weeklyTitle, Button weeklyPrevious, Button weeklyNext, GraphView weeklyGraph, TextView monthlyTitle, Button monthlyPrevious, Button monthlyNext, GraphView monthlyGraph, TextView yearlyTitle, Button yearlyPrevious, Button yearlyNext, GraphView yearlyGraph) {
        this.rootView = rootView;
        this.dailyTitle = dailyTitle;
        this.dailyPrevious = dailyPrevious;
        this.dailyNext = dailyNext;
        this.dailyGraph = dailyGraph;
        this.weeklyTitle = weeklyTitle;
        this.weeklyPrevious = weeklyPrevious;
        this.weeklyNext = weeklyNext;
        this.weeklyGraph = weeklyGraph;
        this.monthlyTitle = monthlyTitle;
        this.monthlyPrevious = monthlyPrevious;
        this.monthlyNext = monthlyNext;
        this.monthlyGraph = monthlyGraph;
        this.yearlyTitle = yearlyTitle;
        this.yearlyPrevious = yearlyPrevious;
        this.yearlyNext = yearlyNext;
        this.yearlyGraph = yearlyGraph;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentChartsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to apply to, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentChartsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can generate layout params from the XML, but attaching is
        // done by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_charts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChartsBinding bind(View rootView) {
        // Arguments follow the constructor's order exactly; swapping two ids of the same view type
        // would still compile and bind the wrong view.
        return new FragmentChartsBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.daily_title),
                rootView.findViewById(R.id.daily_previous),
                rootView.findViewById(R.id.daily_next),
                rootView.findViewById(R.id.daily_graph),
                rootView.findViewById(R.id.weekly_title),
                rootView.findViewById(R.id.weekly_previous),
                rootView.findViewById(R.id.weekly_next),
                rootView.findViewById(R.id.weekly_graph),
                rootView.findViewById(R.id.monthly_title),
                rootView.findViewById(R.id.monthly_previous),
                rootView.findViewById(R.id.monthly_next),
                rootView.findViewById(R.id.monthly_graph),
                rootView.findViewById(R.id.yearly_title),
                rootView.findViewById(R.id.yearly_previous),
                rootView.findViewById(R.id.yearly_next),
                rootView.findViewById(R.id.yearly_graph));
    }
}
