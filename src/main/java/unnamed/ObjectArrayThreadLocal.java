/*
 * Thread-local whose child threads inherit the parent's own Object[] reference; the cast makes no
 * copy.
 */
package unnamed;

public final class ObjectArrayThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object obj) {
        return (Object[]) obj;
    }
}
