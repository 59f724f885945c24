/*
 * Cost repository built with the fixed argument 6 that forwards each added or removed index to
 * static notifiers on its owner.
 */
package unnamed;

public class OwnedCostRepository extends CostRepository {
    public final ListenerOwner owner;

    public OwnedCostRepository(ListenerOwner listenerOwner) {
        super(6, listenerOwner);
        this.owner = listenerOwner;
    }

    @Override
    public final void onAdded(int n) {
        ListenerOwner.notifyAdded(this.owner, n);
    }

    @Override
    public final void onRemoved(int n) {
        ListenerOwner.notifyRemoved(this.owner, n);
    }
}
