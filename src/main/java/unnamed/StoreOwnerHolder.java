/*
 * Holds a StoreOwner reference in a StoreHolderBase subtype.
 */
package unnamed;

public final class StoreOwnerHolder extends StoreHolderBase {
    public final StoreOwner holder;
    
    public StoreOwnerHolder(final StoreOwner holder) {
        this.holder = holder;
    }
}
