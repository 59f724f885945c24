/*
 * Runs one of two jobs, chosen by kind. Kind 0 calls a ResultCallable and posts its result to a
 * ResultCallback through an Android Handler. Kind 1 launches a NotificationCoroutine for a
 * PendingTask and sends any launch failure back to that task.
 */
package unnamed;

import android.os.Handler;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public Object target;
    public Object callback;
    public Object handler;

    public DispatchRunnable(PendingTask pendingTask, TaskBody taskBody, SuspendTask suspendTask) {
        this.kind = 1;
        this.target = pendingTask;
        this.callback = taskBody;
        this.handler = suspendTask;
    }

    /**
     * The no-argument constructor leaves target, callback and handler null. Before run is called
     * they must be set to a ResultCallable, a ResultCallback and a Handler, because run casts and
     * dereferences each of them.
     */
    public DispatchRunnable() {
        this.kind = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj;
                try {
                    obj = ((ResultCallable) this.target).call();
                } catch (Exception unused) {
                    // A call that throws still produces a delivery, with null as the result, so
                    // the callback is posted in both cases.
                    obj = null;
                }
                ((Handler) this.handler).post(new ResultDelivery((ResultCallback) this.callback, obj, 9, false));
                return;
            default:
                PendingTask pendingTask = (PendingTask) this.target;
                try {
                    TaskLauncher.launch(pendingTask.context.without(MathOperation.DEFAULT), new NotificationCoroutine((TaskBody) this.callback, pendingTask, (SuspendTask) this.handler, null, 0));
                    return;
                } catch (Throwable th) {
                    pendingTask.fail(th);
                    return;
                }
        }
    }
}
