/*
 * Gives typed access to a LinearLayout root and four LinearLayout sections, looked up by id once
 * when the binding is created.
 */
package com.telmelix.smokingtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;

// View binding for layout fragment_analytics.
public final class FragmentAnalyticsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout statisticsLayout;
    public final LinearLayout achievementsLayout;
    public final LinearLayout notesLayout;
    public final LinearLayout calculatorLayout;

    private FragmentAnalyticsBinding(LinearLayout rootView, LinearLayout statisticsLayout, LinearLayout achievementsLayout, LinearLayout notesLayout, LinearLayout calculatorLayout) {
        this.rootView = rootView;
        this.statisticsLayout = statisticsLayout;
        this.achievementsLayout = achievementsLayout;
        this.notesLayout = notesLayout;
        this.calculatorLayout = calculatorLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAnalyticsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static FragmentAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps bind working on the
        // inflated root rather than on parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnalyticsBinding bind(View rootView) {
        // Each findViewById result is null if the layout lacks that id. The root cast fails unless
        // the root is a LinearLayout.
        return new FragmentAnalyticsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.statistics_layout),
                rootView.findViewById(R.id.achievements_layout),
                rootView.findViewById(R.id.notes_layout),
                rootView.findViewById(R.id.calculator_layout));
    }
}
