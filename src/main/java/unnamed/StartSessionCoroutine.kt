/*
 * Builds a suspend block that switches to the given context and returns what host.perform gives
 * for the flags and block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

fun <R> startSession(
    context: CoroutineContext,
    host: SessionHost,
    isSilent: Boolean,
    blockCampus: Boolean,
    block: (Any?) -> R
): suspend CoroutineScope.() -> R = {
    withContext(context) { host.perform(isSilent, blockCampus, block) }
}
