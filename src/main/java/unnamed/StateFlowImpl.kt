package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), FusibleFlow<T>, CancellableFlow<T>, MutableStateFlow<T>, FlowCollector<T> {

    @Volatile
    private var `_state$volatile`: Any = initialState // T | NULL

    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() {
            val state = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)
            return (if (state === NULL) null else state) as T
        }

    // Returns this flow itself when its conflated behaviour already satisfies the requested buffering
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FusibleFlow<T> {
        // Only these capacity and overflow combinations are already met by conflated delivery; any
        // other request is wrapped in a FusedChannelFlow.
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST ||
            (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            return this
        }
        return FusedChannelFlow(this, context, capacity, onBufferOverflow, 0)
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override suspend fun emit(value: T) {
        // A null value is stored as the NULL sentinel because updateState treats a null
        // expectedState as "no compare" and needs a non-null newState.
        updateState(null, value ?: NULL)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // The compare uses equals, not identity, so an equal but distinct expected value still
            // matches.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // Equal values never bump the sequence, so collectors are not woken for a value that
            // did not change.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            stateUpdater.set(this, newState)
            curSequence = sequence
            // For example, a first update moves sequence from 0 to 1 and fires; an update during
            // that firing moves it to 3 and returns at once.
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
            // Slots are read under the same lock as the sequence, so the snapshot matches the
            // state that was just set.
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock.
           Loop until we're done firing all the changes.
         */
        while (true) {
            curSlots?.forEach { slot ->
                if (slot != null) {
                    // mark the slot as pending, resuming its suspended collector if there is one
                    val state = slot.state
                    // Slot state is null when free, NONE when idle, PENDING when a value is
                    // waiting, or a suspended continuation.
                    while (true) {
                        val current = state.get() ?: break // free slot
                        if (current === PENDING) break // already pending
                        if (current === NONE) {
                            if (state.compareAndSet(current, PENDING)) break
                        } else if (state.compareAndSet(current, NONE)) {
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                // Continuing the example, the loop sees 3 instead of 1, fires again, then finds 3
                // unchanged and stores 4.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Stored states are never null because of the NULL sentinel, so the first pass always
            // emits.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // use the most recent state after a possible wait for dispatch
                val newState = stateUpdater.get(this)
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // try fast-path without suspending first
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    // only suspend for new values when needed
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) {
                            // the slot became pending meanwhile
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is freed even on cancellation or a failing collector, so slots are reused.
            freeSlot(slot)
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state\$volatile")

        @JvmField
        val stateOffset: Long =
            UnsafeHolder.unsafe.objectFieldOffset(StateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }
}
