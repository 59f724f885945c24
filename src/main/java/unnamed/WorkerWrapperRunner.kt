/*
 * Runs the worker in its context, turns the outcome or failure into a Resolution, then returns the
 * result of a database transaction built from it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun WorkerRunner.runWorkerWrapper(): Any {
    var resultWrapper: Resolution
    try {
        resultWrapper = withContext(workerContext) {
            runWorker()
        }
    } catch (e: StoppedException) {
        resultWrapper = StoppedResolution(e.stopReason)
    } catch (e: CancellationException) {
        // Cancellation gives a ResetResolution, like unexpected errors, but without logging.
        resultWrapper = ResetResolution()
    } catch (th: Throwable) {
        AppLogger.get().error(th, workerWrapperTag, "Unexpected error in WorkerWrapper")
        resultWrapper = ResetResolution()
    }
    // Each catch branch assigns resultWrapper, so the transaction runs on every outcome.
    return database.runInTransaction(ResolutionTransaction(resultWrapper, this))
}
