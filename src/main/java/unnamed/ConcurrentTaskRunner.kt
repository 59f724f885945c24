/*
 * Runs one task from a shared array with an emitter tagged by its index. The shared counter is
 * decremented even on failure, so the last runner to finish closes the completion.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SequentialTaskRunner(
  @JvmField val tasks: Array<out Task>,
  @JvmField val index: Int,
  @JvmField val remaining: AtomicInteger,
  @JvmField val onDone: TaskCompletion
) : suspend (WorkScope) -> Unit {

  override suspend fun invoke(scope: WorkScope) {
    try {
      tasks[index].doWork(ValueEmitter(onDone, index))
    } finally {
      // The last runner to finish closes the shared completion
      if (remaining.decrementAndGet() == 0) {
        onDone.close(null)
      }
    }
  }
}
