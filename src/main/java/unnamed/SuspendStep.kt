/*
 * Suspends until the held job finishes; mode is not read.
 */
package unnamed

class SuspendStep(
    @JvmField val mode: Int,
    @JvmField val job: JoinableTask
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        job.join()
    }
}
