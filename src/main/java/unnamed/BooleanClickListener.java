/*
 * Forwards a click to the host NoteFragment's confirm dialog, passing true when index is 0 and
 * false for any other index, negatives included.
 */
package unnamed;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener {

    public final int index;
    public final NoteFragment host;

    public BooleanClickListener(final NoteFragment receiver, final int i) {
        this.index = i;
        this.host = receiver;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.index) {
            case 0: {
                host.showConfirmDialog(true);
                break;
            }
            default: {
                host.showConfirmDialog(false);
                break;
            }
        }
    }
}
