/*
 * Coroutine job that hands each failure to KotlinIntrinsics.handleException with its context and
 * reports it handled by returning true.
 */
package unnamed;

public class ErrorHandlingJob extends CoroutineBase {

    @Override
    public final boolean handleFailure(Throwable exception) {
        KotlinIntrinsics.handleException(context, exception);
        return true;
    }

    public ErrorHandlingJob(eg0 coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
