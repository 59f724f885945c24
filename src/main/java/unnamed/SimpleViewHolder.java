package unnamed;

import android.view.View;

/**
 * Adds nothing to ViewHolderBase; it only wraps the given view.
 */
public final class SimpleViewHolder extends ViewHolderBase {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
