/*
 * Returning true reports the long press as handled, so no default long-press action follows.
 */
package unnamed;

import android.view.View;

// Consumes a long press, so the bottom bar's items show no tooltip.
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
