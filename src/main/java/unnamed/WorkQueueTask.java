/*
 * Runs one of two actions on a LiveDataHolder when executed. Mode 1 searches the observer list
 * backwards for the last active observer and then clears the holder's current value; every other
 * mode calls refresh. Each path returns the unit instance.
 */
package unnamed;

import java.util.ListIterator;

public final class WorkQueueTask extends TaskBase implements QueueTask {

    public final int mode;

    public final LiveDataHolder owner;

    public WorkQueueTask(LiveDataHolder owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object execute() {
        WorkQueueTask task = this;
        int mode = task.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        LiveDataHolder owner = task.owner;
        switch (mode) {
            case 0:
                owner.refresh();
                return unit;
            case 1:
                ItemList items = owner.observers;
                // Starting the iterator at the size places it past the last element, so previous
                // walks from the end.
                ListIterator iter = items.listIterator(items.getSize());

                // Looks up the last active observer, searching from the end.
                Object obj;
                while (true) {
                    if (!iter.hasPrevious()) {
                        // An empty list, or one with no active observer, leaves obj null.
                        obj = null;
                        break;
                    }

                    obj = iter.previous();
                    LiveDataObserver observer = (LiveDataObserver) obj;
                    if (observer.active) {
                        break;
                    }
                }

                LiveDataObserver lastActive = (LiveDataObserver) obj;
                // current is cleared whether or not an active observer was found.
                owner.current = null;
                return unit;
            default:
                owner.refresh();
                return unit;
        }
    }
}
