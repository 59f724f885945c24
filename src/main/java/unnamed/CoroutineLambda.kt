/*
 * Wraps MainActivity.loadInitialData as a suspend function of a CoroutineScope, so it can be
 * passed as a coroutine block; invoking it returns that call's result.
 */
package unnamed

import com.telmelix.smokingtracker.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's start-up load (kind 7, the only one used): loadInitialData, run by runBlocking
 * in setupViews.
 */
class CoroutineLambda(
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = activity.loadInitialData()
}
