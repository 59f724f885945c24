package unnamed

import android.content.Context
import android.net.Uri
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.R
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class ExportWorkbookTask(
    val entryRepository: CostRepository,
    val achievementRepository: AchievementResetter,
    val activityContext: Context,
    val statsRepository: HistoryRepository,
    val notesRepository: NotesRepository,
    val notificationsSettingsRepository: NotificationsSettingsRepository,
    val progress: (Int) -> Unit,
    val dataRepository: SettingsRepository,
    val fileUri: Uri?
) {

    suspend fun run(): Uri? {
        val appContext = activityContext

        val uri = fileUri

        // The step numbers add up to 100 (45 + 30 + 5 × 5). The writer step is listed last, after
        // every sheet step, and `use` closes the workbook once the steps finish.
        XSSFWorkbook().use { workbook ->
            StepProgressRunner(
                listOf(
                    SheetSpec(45, StatisticsRefresher(workbook, statsRepository, null, 2)),
                    SheetSpec(
                        30,
                        StatisticsRefresher(workbook, achievementRepository, null, 3)
                    ),
                    SheetSpec(5, StatisticsRefresher(workbook, entryRepository, null, 4)),
                    SheetSpec(5, StatisticsRefresher(workbook, notesRepository, null, 5)),
                    SheetSpec(5, StatisticsRefresher(workbook, dataRepository, null, 6)),
                    SheetSpec(
                        5,
                        StatisticsRefresher(
                            workbook,
                            notificationsSettingsRepository,
                            null,
                            7
                        )
                    ),
                    SheetSpec(5, WorkbookWriter(appContext, uri, workbook, null))
                )
            ).runSteps(progress)
        }

        val notificationTitle = appContext.getString(R.string.notification_download_title)
        // This fallback name stays when the uri is null, the query returns null or empty, or the
        // provider has no display name column.
        var fileName = appContext.getString(R.string.upload_popup_file_unknown)
        if (uri != null) {
            appContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex =
                    cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                // moveToFirst is false on an empty cursor, and getColumnIndex gives -1 when the
                // column is absent.
                if (cursor.moveToFirst() && nameIndex != -1) {
                    fileName = cursor.getString(nameIndex)
                }
            }
        }
        val notificationContent =
            appContext.getString(R.string.notification_download_content, fileName)

        val notifSettings = notificationsSettingsRepository.notificationsSettingsDao.get()
        // When no notification settings are stored, notifications count as enabled.
        val notificationsEnabled = notifSettings?.system ?: true
        // Other contexts, or a missing permission, skip the notification but still return the uri.
        if (appContext is MainActivity) {
            val permissionsHelper = appContext.permissionsHelper
            if (permissionsHelper.hasPermission() && notificationsEnabled) {
                NotificationHelper.show(
                    appContext,
                    notificationTitle,
                    notificationContent,
                    1002,
                    uri
                )
            }
        }

        return uri
    }
}
