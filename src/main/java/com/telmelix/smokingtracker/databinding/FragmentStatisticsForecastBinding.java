/*
 * Typed access to a FrameLayout root holding the forecast GraphView, which is looked up by id when
 * bound.
 */
package com.telmelix.smokingtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.ui.view.GraphView;

// View binding for layout fragment_statistics_forecast.
public final class FragmentStatisticsForecastBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final GraphView forecastGraphView;

    private FragmentStatisticsForecastBinding(FrameLayout rootView, GraphView forecastGraphView) {
        this.rootView = rootView;
        this.forecastGraphView = forecastGraphView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStatisticsForecastBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentStatisticsForecastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to parent afterwards, so bind gets the inflated
        // root. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.fragment_statistics_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStatisticsForecastBinding bind(View rootView) {
        // The root cast fails unless the root is a FrameLayout, and the graph field is null if the
        // id is absent.
        return new FragmentStatisticsForecastBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.forecast_graph_view));
    }
}
