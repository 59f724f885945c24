/*
 * Singleton coroutine dispatcher that sends every task to one TaskScheduler, created at class load
 * from the pool sizes, idle keep-alive time and name in SchedulerConfig. Normal dispatches and
 * yields differ only in the constant they pass to TaskScheduler.dispatchTask.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultDispatcher
extends ExecutorDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public TaskScheduler executor;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerConfig.schedulerName;
        // executor is assigned before INSTANCE is published, so code reading INSTANCE finds it
        // set.
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.executor = new TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final Dispatcher limitParallelism(int parallelism) {
        // The check runs first, so a value it rejects fails even when it is at or above the core
        // pool size.
        ParallelismChecks.check(parallelism);
        // If the requested parallelism reaches the core pool size, this dispatcher already meets
        // the limit, so it returns itself.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return this;
        }
        // Smaller limits go to the superclass; with a core size of 8, a limit of 4 takes this
        // path, while 8 or 12 returns this dispatcher.
        return super.limitParallelism(parallelism);
    }

    @Override
    public final void close() {
        // Always throws, so the shared scheduler is never shut down through this dispatcher.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatchTask(this.executor, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        TaskScheduler.dispatchTask(this.executor, runnable, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
