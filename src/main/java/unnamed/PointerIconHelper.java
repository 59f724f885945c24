/*
 * Static helper that sets the pointer icon shown over a given view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
    public static void applyPointerIcon(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }
}
