/*
 * Continuation used with HistoryRepository.clearAll. On resumption it stores the delivered value
 * in result, sets the sign bit of label, and calls clearAll again, passing itself as the
 * continuation.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation2 {
    public Object result;
    public int label;
    public final HistoryRepository owner;

    public SuspendStateMachine(HistoryRepository historyRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearAll(this);
    }
}
