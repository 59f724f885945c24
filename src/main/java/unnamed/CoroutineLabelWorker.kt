package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Any id other than 0 returns the owner's result; id 0 always throws.
 */
class CoroutineLabelWorker(private val owner: CoroutineWorker, private val id: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        if (id == 0) {
            // Id 0 selects the variant that has no implementation
            throw IllegalStateException("Not implemented")
        }
        return owner.c()
    }
}
