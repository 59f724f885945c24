/*
 * A shared concurrent map gives one CachedValue per key. get creates the value through the factory
 * on the first request for a key and reuses it after that.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LazyCache {

    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();


    public static CachedValue get(String key) {
        return (CachedValue)CACHE.computeIfAbsent(key, new LazyCacheFactory(5));
    }
}
