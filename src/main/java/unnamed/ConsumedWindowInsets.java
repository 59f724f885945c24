/*
 * Window insets implementation that answers inset queries from the wrapped platform WindowInsets,
 * turning the requested type mask into its platform type and the platform result back into an
 * InsetsValue.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedWindowInsets extends PlatformInsetsImpl {
    /**
     * Shared instance over the platform's already consumed insets, with a null compat owner.
     */
    public static final InsetsCompat CONSUMED = InsetsCompat.fromPlatform(WindowInsets.CONSUMED, null);

    public ConsumedWindowInsets(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public InsetsValue getInsets(int i) {
        return InsetsValue.fromPlatform(this.platformInsets.getInsets(InsetTypes.toPlatformType(i)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int i) {
        return InsetsValue.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatformType(i)));
    }

    @Override
    public final void setRootView(View view) {
    }
}
