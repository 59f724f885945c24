/*
 * Exports repository data into an XLSX workbook, writes it to uri and may then post a notification
 * naming the file. run hands seven weighted steps to StepProgressRunner, which reports through the
 * progress callback. The six StatisticsRefresher steps fill the sheets, and WorkbookWriter saves
 * the shared workbook last. After the workbook is closed, the file's display name is looked up and
 * the notification is shown only if both permission and settings allow it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.R
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class ExportWorkbookTask(
    val costsRepository: CostRepository,
    val achievementRepository: AchievementResetter,
    val context: Context,
    val historyRepository: HistoryRepository,
    val notesRepository: NotesRepository,
    val notificationsSettingsRepository: NotificationsSettingsRepository,
    val progress: (Int) -> Unit,
    val settingsRepository: SettingsRepository,
    val uri: Uri?
) {

    suspend fun run(): Uri? {
        // The step weights are 45 + 30 + 5 × 5 = 100. use closes the workbook whether the steps
        // finish or one throws, and a throw skips everything below.
        XSSFWorkbook().use { workbook ->
            StepProgressRunner(
                listOf(
                    SheetSpec(45, StatisticsRefresher(workbook, historyRepository, null, 2)),
                    SheetSpec(
                        30,
                        StatisticsRefresher(workbook, achievementRepository, null, 3)
                    ),
                    SheetSpec(5, StatisticsRefresher(workbook, costsRepository, null, 4)),
                    SheetSpec(5, StatisticsRefresher(workbook, notesRepository, null, 5)),
                    SheetSpec(5, StatisticsRefresher(workbook, settingsRepository, null, 6)),
                    SheetSpec(
                        5,
                        StatisticsRefresher(
                            workbook,
                            notificationsSettingsRepository,
                            null,
                            7
                        )
                    ),
                    SheetSpec(5, WorkbookWriter(context, uri, workbook, null))
                )
            ).runSteps(progress)
        }

        val notificationTitle = context.getString(R.string.notification_download_title)
        // This fallback name stays when uri is null, the query returns null, the cursor is empty
        // or the display-name column is missing.
        var fileName = context.getString(R.string.upload_popup_file_unknown)
        if (uri != null) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex =
                    cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                // moveToFirst returns false on an empty cursor, so getString is never reached
                // without a row.
                if (cursor.moveToFirst() && nameIndex != -1) {
                    fileName = cursor.getString(nameIndex)
                }
            }
        }
        val notificationContent =
            context.getString(R.string.notification_download_content, fileName)

        val notifSettings = notificationsSettingsRepository.notificationsSettingsDao.get()
        // A missing settings row counts as notifications enabled.
        val notificationsEnabled = notifSettings?.system ?: true
        // Only a MainActivity context can trigger the notification. Any other Context finishes
        // silently.
        if (context is MainActivity) {
            val permissionsHelper = context.permissionsHelper
            if (permissionsHelper.hasPermission() && notificationsEnabled) {
                NotificationHelper.show(
                    context,
                    notificationTitle,
                    notificationContent,
                    1002,
                    uri
                )
            }
        }

        // Returns the given uri unchanged, even when it is null.
        return uri
    }
}
