/*
 * Completes a wrapped future once, with a value or an exception, then drops its references to the
 * task, tag and callback. A null value is stored as BaseFuture.NULL_VALUE so it stays distinct
 * from the unset null state, and because the compare-and-set expects null, a second result is
 * ignored. If the completer is collected while its future is still pending, finalize fails that
 * future with the tag in the message. A completer that was never completed also sets its
 * cancellation callback.
 */
package unnamed;

public final class FutureCompleter {
    public Object value;
    public CompleterFuture task;
    public CancellationFuture callback;
    public boolean completed;

    public final void complete(Object object) {
        this.completed = true;
        CompleterFuture task = this.task;
        if (task == null) return;
        DelegateFuture delegate = task.delegate;
        Object result = object == null ? BaseFuture.NULL_VALUE : object;
        if (!BaseFuture.ATOMIC_HELPER.casValue(delegate, null, result)) return;
        BaseFuture.complete(delegate);
        this.value = null;
        this.task = null;
        this.callback = null;
    }

    public final void completeExceptionally(Throwable throwable) {
        this.completed = true;
        CompleterFuture task = this.task;
        if (task == null) return;
        if (!task.delegate.setException(throwable)) return;
        this.value = null;
        this.task = null;
        this.callback = null;
    }

    @Override
    public final void finalize() {
        CompleterFuture task = this.task;
        if (task != null) {
            BaseFuture delegate = task.delegate;
            if (!delegate.isDone()) {
                delegate.setException(new CompleterFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value, 1));
            }
        }
        if (!this.completed) {
            CancellationFuture callback = this.callback;
            if (callback != null) {
                callback.set(null);
            }
        }
    }
}
