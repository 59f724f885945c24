/*
 * Exports app data tables into an Apache POI workbook, one sheet per table. An instance is a
 * suspend function value bound to a workbook, a repository and a kind. Calling it with a progress
 * callback dispatches on kind to one export method. Each method reads its records from the
 * repository's DAO and passes the workbook, sheet name, header labels, records, an ExportFunction
 * and the callback to SpreadsheetImporter.writeSheet. Nothing is cached, so each call reads the
 * DAO again.
 */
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

    /**
     * The repository is cast to the type the kind expects, so a kind paired with the wrong
     * repository throws ClassCastException before any data is read.
     */
    override suspend fun invoke(progress: StepProgress) = when (kind) {
        2 -> exportHistory(workbook, repository as HistoryRepository, progress)
        3 -> exportAchievements(workbook, repository as AchievementsRepository, progress)
        4 -> exportCosts(workbook, repository as CostRepository, progress)
        5 -> exportNotes(workbook, repository as NotesRepository, progress)
        // Kinds 2 to 6 are matched explicitly; any other value, including 7, 0 or a negative
        // number, falls to the notification settings export.
        6 -> exportSettings(workbook, repository as SettingsRepository, progress)
        else -> exportNotificationsSettings(workbook, repository as NotificationsSettingsRepository, progress)
    }

    /**
     * Reads all history entries and writes them as the History sheet with two header labels.
     */
    suspend fun exportHistory(workbook: XSSFWorkbook, historyRepository: HistoryRepository, progress: (Int) -> Unit) {
        val entries = historyRepository.historyDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "History",
            listOf("Lent", "CreatedAt"),
            entries,
            ExportFunction(12),
            progress
        )
    }

    /**
     * Achievements carry eight header labels, the most of any sheet here.
     */
    suspend fun exportAchievements(workbook: XSSFWorkbook, achievementsRepository: AchievementsRepository, progress: (Int) -> Unit) {
        val achievementRecords = achievementsRepository.achievementDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Achievements",
            listOf("Value", "Times", "LastAchieved", "Reset", "Notify", "Category", "Unit", "Id"),
            achievementRecords,
            ExportFunction(13),
            progress
        )
    }

    /**
     * Costs are read in full and written with three header labels.
     */
    suspend fun exportCosts(workbook: XSSFWorkbook, costsRepository: CostRepository, progress: (Int) -> Unit) {
        val costRecords = costsRepository.costsDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Costs",
            listOf("Price", "StartDate", "EndDate"),
            costRecords,
            ExportFunction(8),
            progress
        )
    }

    /**
     * Notes are written with five header labels.
     */
    suspend fun exportNotes(workbook: XSSFWorkbook, notesRepository: NotesRepository, progress: (Int) -> Unit) {
        val notes = notesRepository.notesDao.getAll()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Notes",
            listOf("Title", "Content", "Mood", "CreatedAt", "UpdatedAt"),
            notes,
            ExportFunction(10),
            progress
        )
    }

    suspend fun exportSettings(workbook: XSSFWorkbook, settingsRepository: SettingsRepository, progress: (Int) -> Unit) {
        // The settings DAO returns a single nullable record rather than a list. It is wrapped as a
        // one-row list, or replaced by an empty list when it is null, so stored settings give one
        // row and missing settings give none.
        val currentSettings = settingsRepository.settingsDao.get()
        SpreadsheetImporter.writeSheet(
            workbook,
            "Settings",
            listOf("Theme", "Language", "Frequency", "Currency", "CustomCurrency"),
            currentSettings?.let { listOf(it) } ?: emptyList(),
            ExportFunction(11),
            progress
        )
    }

    suspend fun exportNotificationsSettings(workbook: XSSFWorkbook, notificationsSettingsRepository: NotificationsSettingsRepository, progress: (Int) -> Unit) {
        // Uses the same single-record wrapping as settings, giving one row or an empty list.
        val notificationsSettings = notificationsSettingsRepository.notificationsSettingsDao.get()
        SpreadsheetImporter.writeSheet(
            workbook,
            "NotificationsSettings",
            listOf("System", "Achievements", "Progress"),
            notificationsSettings?.let { listOf(it) } ?: emptyList(),
            ExportFunction(9),
            progress
        )
    }
}
