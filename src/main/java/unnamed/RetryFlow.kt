/*
 * Collects upstream in one of three ways chosen by mode, and arguments must have the type that
 * mode casts it to. Mode 0 retries collection under a predicate. The other modes wrap the
 * collector in a WorkSpecFlowCollector.
 */
package unnamed

import java.io.Serializable

public class RetryFlow<T>(
    val upstream: mv0<T>,
    val arguments: Serializable,
    val mode: Int
) : mv0<T> {

    public override suspend fun a(collector: nv0<T>) {
        when (mode) {
            0 -> {
                // Re-collects upstream for as long as the predicate allows retrying its failure.
                var attempt = 0L
                while (true) {
                    // A null result ends collection normally, and a non-null Throwable is the
                    // failure to judge.
                    val cause = (ej0.n(upstream, collector) as Throwable?) ?: return
                    // The predicate sees the attempt count starting at 0, and a false result
                    // rethrows the original cause.
                    if (!(arguments as suspend (nv0<T>, Throwable, Long) -> Boolean).invoke(collector, cause, attempt)) throw cause
                    attempt++
                }
            }
            1 -> upstream.a(WorkSpecFlowCollector(0, collector, arguments as ra2))
            else -> {
                upstream.a(WorkSpecFlowCollector(1, collector, arguments as Array<String>))
            }
        }
    }
}
