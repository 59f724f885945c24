package unnamed;

import android.view.View;

/**
 * Adds nothing to RecyclerView.ViewHolder; it only wraps the given view.
 */
public final class SimpleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
