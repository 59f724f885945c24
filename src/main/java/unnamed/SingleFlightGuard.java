/*
 * Slot that is free while lock holds null: tryAcquire claims it by storing the EMPTY_SLOT marker
 * and fails if it is already claimed, and release clears it and reports no continuations to
 * resume.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlightGuard extends AbstractSlot {
    public final AtomicReference lock = new AtomicReference(null);

    @Override // unnamed.AbstractSlot
    public final boolean tryAcquire(SharedFlowBase sharedFlow) {
        if (this.lock.get() != null) {
            return false;
        }
        this.lock.set(PropertyAccessor.EMPTY_SLOT);
        return true;
    }

    @Override // unnamed.AbstractSlot
    public final SuspendContinuation[] release(SharedFlowBase sharedFlow) {
        this.lock.set(null);
        return ScopeHelpers.EMPTY_CONTINUATIONS;
    }
}
