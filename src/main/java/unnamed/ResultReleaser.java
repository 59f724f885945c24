/*
 * Pairs an OwnedMutex with a CancellableContinuation. Result, failure, row-change and context
 * calls pass straight to the continuation, while dispatch and cancelAndRestart also clear the
 * mutex's owner field through OWNER_UPDATER.
 */
package unnamed;

public final class ResultReleaser implements ResumeHandle, RowConsumer {

    public final OwnedMutex owner;
    public final CancellableContinuation callback;

    public ResultReleaser(final OwnedMutex dispatcher, final CancellableContinuation c) {
        this.owner = dispatcher;
        this.callback = c;
    }

    @Override
    public final void onResult(final Object result) {
        this.callback.onResult(result);
    }

    @Override
    public final void onRowChanged(final WaitSegment row, final int i) {
        this.callback.onRowChanged(row, i);
    }

    @Override
    public final Symbol dispatch(final Object input, final TripleFunction h2) {
        final Unit value = (Unit) input;
        final ReleaseAction previous = new ReleaseAction(owner, this);

        // A non-null symbol means the continuation took the resume, and only then is the owner
        // cleared; a null leaves the owner unchanged.
        final Symbol result = this.callback.tryResume(value, previous);

        if (result != null) {
            OwnedMutex.OWNER_UPDATER.set(this.owner, null);
        }

        return result;
    }

    @Override
    public final void onFailure(final Object error) {
        this.callback.onFailure(error);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.callback.context;
    }


    @Override
    public final void cancelAndRestart(final Object h1, final TripleFunction h2) {
        // Here the owner is cleared unconditionally, before the continuation is resumed with Unit
        // in its own resume mode.
        OwnedMutex.OWNER_UPDATER.set(this.owner, null);

        final var event = new DispatchingCallback(this.owner, this);

        int idx = this.callback.resumeMode;
        this.callback.resumeImpl(Unit.INSTANCE, idx, new ReleaseAction(0, event));
    }
}
