// Kept out of the build: the Room and WorkManager internals that stood in NotificationCoroutine.kt,
// moved here unchanged (resumeWithTransaction, collectTableInvalidations, workerForegroundUpdate).
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.concurrent.futures.await
import androidx.core.app.NotificationManagerCompat
import androidx.room.RoomDatabase
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Runs [block] in a transaction context built on the current dispatcher and passes its result to [continuation].
 */
suspend fun <R> CoroutineScope.resumeWithTransaction(
    database: RoomDatabase,
    continuation: CancellableContinuation<R>,
    block: suspend CoroutineScope.() -> R
) {
    // Requires a dispatcher in the context: the !! throws if none is present, and the cast fails
    // for a non-dispatcher interceptor.
    val dispatcher = coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
    // The context keeps the caller's dispatcher, so block runs on that same dispatcher, and adds a
    // TransactionScopeElement holding it.
    val transactionContext = dispatcher + TransactionScopeElement(dispatcher)
    // suspendingTransactionContext is a ThreadLocal; asContextElement sets it to
    // transactionContext whenever the coroutine runs on a thread and restores the previous value
    // when it leaves, so the value does not leak into other work on that thread.
    val threadLocal = database.suspendingTransactionContext
    // The thread-local element carries transactionContext into block, so code running inside it
    // sees the same transaction context.
    val result = withContext(transactionContext + threadLocal.asContextElement(transactionContext), block)
    // Reached only when block returns; if block throws, the exception leaves this function and
    // continuation is not resumed here.
    continuation.resume(result)
}

/**
 * Emits table invalidations to this collector while keeping the observed tables registered.
 */
suspend fun FlowCollector<Set<String>>.collectTableInvalidations(
    tracker: TableInvalidationTracker,
    tableIds: IntArray,
    tableNames: Array<String>
) {
    // The sync task runs only when addObserver returns true, and it finishes before collection
    // starts.
    if (tracker.tableStates.addObserver(tableIds)) {
        val context = queryCoroutineContext(tracker.database, false)
        withContext(context, TrackerSyncTask(tracker, null, 8))
    }
    try {
        // A fresh ObjectRef holder is made on each call, so the collector's remembered state
        // starts empty and is never shared between collections.
        tracker.invalidations.collect(
            TableVersionCollector(Ref.ObjectRef<Any?>(), this, tableNames, tableIds)
        )
    } finally {
        // Runs on normal completion, failure or cancellation, so every addObserver is matched by a
        // removal.
        tracker.tableStates.removeObserver(tableIds)
    }
}

/**
 * Awaits the worker's ForegroundInfo and, when it is present, hands it to foregroundUpdater on its
 * serial executor, suspending until that update completes and returning its result; spec supplies
 * the class name for the log and the error.
 */
suspend fun CoroutineScope.workerForegroundUpdate(
    worker: ListenableWorker,
    spec: WorkSpec,
    foregroundUpdater: ForegroundUpdater,
    context: Context
): Any? {
    // A null result is not allowed for important work; it ends in the exception below.
    val foregroundInfo = awaitFuture(worker.foregroundInfoAsync, worker) as ForegroundInfo?
    if (foregroundInfo != null) {
        Logger.get().debug(WORK_FOREGROUND_TAG, "Updating notification for " + spec.workerClassName)
        // The update runs on the serial executor, so it keeps its order with other tasks there.
        val executor = foregroundUpdater.taskExecutor.serialExecutor
        val task = ForegroundUpdateTask(foregroundUpdater, worker.id, foregroundInfo, context)
        // callbackFuture turns the task run on the executor into a future the coroutine can await.
        val future = callbackFuture(ExecutorResolver(1, executor, task))
        // await suspends without blocking the thread; if the update fails, its exception is thrown
        // here.
        return future.await()
    }
    // Reached only when foregroundInfoAsync yielded null.
    throw IllegalStateException(
        "Worker was marked important (" + spec.workerClassName +
            ") but did not provide ForegroundInfo"
    )
}
