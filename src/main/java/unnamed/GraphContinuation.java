/*
 * Resumes a suspended process call on its owning handler. It stores the incoming value in
 * rawResult, sets the top bit of label, and calls process again with two null arguments and
 * itself.
 */
package unnamed;

public final class GraphContinuation extends ContinuationBase {
    public final TrackedContextHandler owner;
    public Object result;
    public Throwable error;
    public int state;
    public Object rawResult;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object rawResult) {
        this.rawResult = rawResult;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
    
    public GraphContinuation(final TrackedContextHandler owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }
}
