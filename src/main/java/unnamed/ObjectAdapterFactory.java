/*
 * Adapter factory that returns a new JsonValueAdapter carrying its strategy number for the Object
 * type, and null for any other type.
 */
package unnamed;

public final class ObjectAdapterFactory
implements AdapterFactory {
    public final int strategy;

    public ObjectAdapterFactory(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public final ValueAdapter create(JsonContext jsonContext, TypeTokenBase typeTokenBase) {
        // Only plain Object targets are handled here.
        if (typeTokenBase.rawType == Object.class) {
            return new JsonValueAdapter(this.strategy, 1);
        }
        return null;
    }
}
