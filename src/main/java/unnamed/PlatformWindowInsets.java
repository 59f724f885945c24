/*
 * Builds consumed window insets from a compatibility wrapper and platform WindowInsets, adding
 * nothing to its superclass.
 */
package unnamed;

import android.view.WindowInsets;

public class PlatformWindowInsets extends ConsumedWindowInsets {
    public PlatformWindowInsets(final WindowInsetsWrapper persistentInsetsCompat, final WindowInsets windowInsets) {
        super(persistentInsetsCompat, windowInsets);
    }
}
