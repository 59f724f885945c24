package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Creates one page of a PagesAdapter.
public interface FragmentProvider extends Function0<Fragment> {
}
