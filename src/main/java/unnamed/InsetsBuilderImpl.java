/*
 * Builds compat window insets over a platform WindowInsets.Builder, optionally seeded from
 * existing insets; setters write converted values into it and build() wraps its result.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase
{
	public final WindowInsets.Builder builder;

	public InsetsBuilderImpl(CompatWindowInsets insets)
	{
		super(insets);
		final WindowInsets platformInsets = insets.toWindowInsets();
		if (platformInsets != null)
		{
			builder = WindowInsetsBuilders.newBuilderFrom(platformInsets);
		}
		else
		{
			builder = WindowInsetsBuilders.newBuilder();
		}
	}

	public InsetsBuilderImpl()
	{
		builder = WindowInsetsBuilders.newBuilder();
	}

	@Override
	public CompatWindowInsets build()
	{
		// Runs before builder.build() so whatever it writes to builder appears in the result.
		applyInsetTypes();
		final CompatWindowInsets insets = CompatWindowInsets.wrap(builder.build(), null);
		final CompatInsetsImpl impl = insets.impl;
		// Root insets and view data start null; only the base's overridden insets and bounds carry
		// over.
		impl.setRootWindowInsets(null);
		impl.setRootViewData(null);
		impl.setOverriddenInsets(this.overriddenInsets);
		impl.setOverriddenBounds(overriddenBounds);
		return insets;
	}

	@Override
	public void setSystemWindowInsets(InsetValues insets)
	{
		WindowInsetsBuilders.setSystemWindowInsets(builder, insets.toPlatformInsets());
	}

	@Override
	public void setStableInsets(InsetValues insets)
	{
		WindowInsetsBuilders.setStableInsets(builder, insets.toPlatformInsets());
	}
}
