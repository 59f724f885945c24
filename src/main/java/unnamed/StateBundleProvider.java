/*
 * Builds the saved-state Bundle for a ViewModel store owner. Any previously saved bundle is merged
 * into a fresh bundle, and the providers registered in a lazily built SavedStateProviders map are
 * consulted. Each save clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class StateBundleProvider implements SavedStateSource {
    public boolean restored;
    public Bundle savedState;
    public final CostsBinding viewModelStoreOwner;
    public final LazyValue providers;

    public StateBundleProvider(CostsBinding costsBinding, ModelStoreOwner storeOwner) {
        this.viewModelStoreOwner = costsBinding;
        // The provider map is not built until saveState first calls getValue.
        InitialSupplier initialSupplier = new InitialSupplier(9, storeOwner);
        this.providers = new LazyValue(initialSupplier);
    }

    @Override
    public final Bundle saveState() {
        Bundle result;
        Bundle bundle;
        Iterator it;
        Map.Entry entry;
        String str;
        SavedStateEntry entryValue;
        // A new empty bundle is used, so the stored savedState is copied into the result and not
        // changed.
        result = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        bundle = this.savedState;
        if (bundle != null) {
            result.putAll(bundle);
        }
        it = ((SavedStateProviders) this.providers.getValue()).entries.entrySet().iterator();
        if (it.hasNext()) {
            entry = (Map.Entry) it.next();
            str = (String) entry.getKey();
            entryValue = (SavedStateEntry) entry.getValue();
            entryValue.getClass();
            throw null;
        }
        // Reset after each successful save, so a later restore must set it again.
        this.restored = false;
        return result;
    }
}
