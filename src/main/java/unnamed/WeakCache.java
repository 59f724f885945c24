/*
 * Shared map that holds its keys weakly, wrapped so each call is synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map WEAK_CACHE = Collections.synchronizedMap(new WeakHashMap());
}
