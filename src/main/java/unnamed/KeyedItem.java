/*
 * Coroutine context that also returns a ContextKey from getKey.
 */
package unnamed;

public interface KeyedItem
extends CoroutineContext {
    public ContextKey getKey();
}
