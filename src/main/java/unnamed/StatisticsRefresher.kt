package unnamed

import kotlin.coroutines.Continuation
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * The export's sheet writers, one per table; each writes its sheet through SpreadsheetImporter.writeSheet.
 * As an export step, kind selects the sheet: 2 history, 3 achievements, 4 costs, 5 notes, 6 settings,
 * 7 notification settings.
 */
class StatisticsRefresher(
    private val workbook: XSSFWorkbook,
    private val repository: Any,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (StepProgress) -> Unit {

    override suspend fun invoke(progress: StepProgress) = when (kind) {
        2 -> importHistory(workbook, repository as HistoryRepository, progress)
        3 -> importAchievements(workbook, repository as AchievementsRepository, progress)
        4 -> importCosts(workbook, repository as CostRepository, progress)
        5 -> importNotes(workbook, repository as NotesRepository, progress)
        6 -> importSettings(workbook, repository as SettingsRepository, progress)
        else -> importNotificationsSettings(workbook, repository as NotificationsSettingsRepository, progress)
    }

    suspend fun importHistory(workbook: XSSFWorkbook, historyRepository: HistoryRepository, connection: (Int) -> Unit) {
        val entries = historyRepository.historyDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "History",
            listOf("Lent", "CreatedAt"),
            entries,
            ExportFunction(12),
            connection
        )
    }

    suspend fun importAchievements(workbook: XSSFWorkbook, achievements: AchievementsRepository, connection: (Int) -> Unit) {
        val achievementRecords = achievements.achievementDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Achievements",
            listOf("Value", "Times", "LastAchieved", "Reset", "Notify", "Category", "Unit", "Id"),
            achievementRecords,
            ExportFunction(13),
            connection
        )
    }

    suspend fun importCosts(workbook: XSSFWorkbook, costs: CostRepository, connection: (Int) -> Unit) {
        val costRecords = costs.costsDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Costs",
            listOf("Price", "StartDate", "EndDate"),
            costRecords,
            ExportFunction(8),
            connection
        )
    }

    suspend fun importNotes(workbook: XSSFWorkbook, adapter: NotesRepository, connection: (Int) -> Unit) {
        val notes = adapter.notesDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Notes",
            listOf("Title", "Content", "Mood", "CreatedAt", "UpdatedAt"),
            notes,
            ExportFunction(10),
            connection
        )
    }

    suspend fun importSettings(workbook: XSSFWorkbook, settings: SettingsRepository, connection: (Int) -> Unit) {
        val currentSettings = settings.settingsDao.get()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Settings",
            listOf("Theme", "Language", "Frequency", "Currency", "CustomCurrency"),
            currentSettings?.let { listOf(it) } ?: emptyList(),
            ExportFunction(11),
            connection
        )
    }

    suspend fun importNotificationsSettings(workbook: XSSFWorkbook, notifications: NotificationsSettingsRepository, connection: (Int) -> Unit) {
        val settingsRecords = notifications.notificationsSettingsDao.get()
        SpreadsheetImporter.writeSheet(
            workbook,
            "NotificationsSettings",
            listOf("System", "Achievements", "Progress"),
            settingsRecords?.let { listOf(it) } ?: emptyList(),
            ExportFunction(9),
            connection
        )
    }
}
