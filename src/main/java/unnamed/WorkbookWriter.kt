/*
 * Saves a finished workbook to the document at a URI as one progress step, and reports the step
 * complete only after the write.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/** The export's last step: writes [workbook] to the document at [uri]. */
class WorkbookWriter(
    private val context: Context,
    private val uri: Uri?,
    private val workbook: XSSFWorkbook,
    completion: Continuation<*>?
) : suspend (StepProgress) -> Unit {
    override suspend fun invoke(progress: StepProgress) {
        withContext(Dispatchers.IO) {
            // A null uri, or a stream that cannot be opened, throws at the !!; use closes the
            // stream even when the write fails.
            context.contentResolver.openOutputStream(uri!!)!!.use { workbook.write(it) }
        }
        progress(100)
    }
}
