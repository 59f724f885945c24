/*
 * Inflates or binds a layout whose root is itself the RecyclerView, so the root and
 * recyclerviewAchievements fields hold the same view.
 */
package com.telmelix.smokingtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;

// View binding for layout fragment_achievements.
public final class FragmentAchievementsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerviewAchievements;

    private FragmentAchievementsBinding(RecyclerView rootView, RecyclerView recyclerviewAchievements) {
        this.rootView = rootView;
        this.recyclerviewAchievements = recyclerviewAchievements;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentAchievementsBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentAchievementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so bind always receives the
        // inflated root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAchievementsBinding bind(View rootView) {
        // Casts the root; a layout whose root is not a RecyclerView fails here with
        // ClassCastException.
        return new FragmentAchievementsBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
