/*
 * Defers execute(options, block) into a suspend lambda run later.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun <T> SuspendBlockRunner.invokeSuspendBlock(options: ExecutionOptions, block: suspend CoroutineScope.() -> T): suspend () -> T = {
    execute(options, block)
}
