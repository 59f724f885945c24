/*
 * Binds activity_notes, whose root is a FrameLayout, and exposes the add and back buttons, the
 * RecyclerView and the TextView with id empty_view. All four are looked up once in the
 * constructor. bind casts the root and throws ClassCastException if it is not a FrameLayout.
 * inflate never attaches through the inflater; it adds the root to parent itself, and only when
 * attachToParent is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;

public final class ActivityNotesBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button addNoteButton;
    public final Button backButton;
    public final RecyclerView notesRecyclerView;
    public final TextView emptyView;

    private ActivityNotesBinding(FrameLayout root) {
        this.root = root;
        addNoteButton = root.findViewById(R.id.add_note_button);
        backButton = root.findViewById(R.id.back_button);
        notesRecyclerView = root.findViewById(R.id.notes_recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notes, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityNotesBinding bind(View root) {
        return new ActivityNotesBinding((FrameLayout) root);
    }
}
