/*
 * Moves app data between Apache POI XLSX workbooks and the app's repositories. Each import
 * function finds a named sheet and maps header titles to column indexes with readHeaderMap. Most
 * of them then check for required headers and clear existing data before turning each later row
 * into an entity. writeSheet goes the other way, writing a header row and then one row per item
 * through a caller-supplied lambda. Both directions report whole-number percentages through
 * onProgress, and every date is stored as text in the shared DATE_TIME_FORMAT.
 */
package unnamed

import com.telmelix.smokingtracker.database.entity.AchievementEntity
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NoteEntity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementIcon
import com.telmelix.smokingtracker.type.AchievementMessage
import com.telmelix.smokingtracker.type.AchievementTitle
import com.telmelix.smokingtracker.type.AchievementUnit
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.xssf.usermodel.XSSFRow
import org.apache.poi.xssf.usermodel.XSSFWorkbook

object SpreadsheetImporter {
    /**
     * Date cells are read as strings in this pattern, and text in any other format makes
     * LocalDateTime.parse throw, which ends the import after the existing data has already been
     * cleared.
     */
    private val DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * History rows are inserted one at a time, so rows stored before an exception stay in the
     * database.
     */
    suspend fun importHistory(workbook: XSSFWorkbook, historyRepository: HistoryRepository, onProgress: (Int) -> Unit) {
        // A missing sheet or header row returns before any clearing, so stored history is left as
        // it is.
        val sheet = workbook.getSheet("History") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        // Clearing happens only once both required headers are found; a sheet missing either one
        // changes nothing.
        if (!listOf("Lent", "CreatedAt").all { it in headerMap }) return
        historyRepository.clearAll()

        // The header row is excluded from the count, and coerceAtLeast(1) prevents division by
        // zero on a sheet with only a header. For example, 5 physical rows give 4 data rows, and
        // the row at index 2 reports 2*100/4 = 50.
        val totalRows = (sheet.physicalNumberOfRows - 1).coerceAtLeast(1)
        sheet.forEachIndexed { index, row ->
            if (index == 0) return@forEachIndexed
            // A missing cell skips only this row, because the labelled return leaves just the
            // current lambda call. POI throws if a numeric value is read from a text cell.
            val lent = row.getCell(headerMap["Lent"]!!)?.numericCellValue?.toInt() ?: return@forEachIndexed
            val createdAt = row.getCell(headerMap["CreatedAt"]!!)?.stringCellValue
                ?.let { LocalDateTime.parse(it, DATE_TIME_FORMAT) } ?: return@forEachIndexed

            historyRepository.historyDao.insert(HistoryEntity(lent = lent, createdAt = createdAt))
            onProgress(index * 100 / totalRows)
        }
        // On a header-only sheet the loop reports nothing, so completion is reported here instead.
        if (sheet.physicalNumberOfRows <= 1) onProgress(100)
    }

    suspend fun importCosts(workbook: XSSFWorkbook, costRepository: CostRepository, onProgress: (Int) -> Unit) {
        val sheet = workbook.getSheet("Costs") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        if (!listOf("Price", "StartDate", "EndDate").all { it in headerMap }) return
        costRepository.clearAll()

        // Costs are collected first and stored in one insertAll, so a parse failure partway
        // through leaves the table cleared with nothing inserted.
        val list = mutableListOf<CostEntity>()
        val totalRows = (sheet.physicalNumberOfRows - 1).coerceAtLeast(1)
        sheet.forEachIndexed { index, row ->
            if (index == 0) return@forEachIndexed
            val price = row.getCell(headerMap["Price"]!!)?.numericCellValue ?: return@forEachIndexed
            val startDate = row.getCell(headerMap["StartDate"]!!)?.stringCellValue
                ?.let { LocalDateTime.parse(it, DATE_TIME_FORMAT) } ?: return@forEachIndexed
            val endDate = row.getCell(headerMap["EndDate"]!!)?.stringCellValue
                ?.let { LocalDateTime.parse(it, DATE_TIME_FORMAT) } ?: return@forEachIndexed

            list.add(CostEntity(startDate = startDate, endDate = endDate, price = price))
            // Progress here tracks reading the rows; the batch insert happens only after the last
            // row.
            onProgress(index * 100 / totalRows)
        }
        costRepository.costsDao.insertAll(list)
        if (sheet.physicalNumberOfRows <= 1) onProgress(100)
    }

    suspend fun importAchievements(workbook: XSSFWorkbook, achievementResetter: AchievementResetter, onProgress: (Int) -> Unit) {
        val sheet = workbook.getSheet("Achievements") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        val requiredHeaders = listOf("Value", "Times", "LastAchieved", "Reset", "Notify", "Category", "Unit")
        if (!requiredHeaders.all { it in headerMap }) return
        // Achievements are reset before any row is read.
        achievementResetter.resetAll()

        val list = mutableListOf<AchievementEntity>()
        val totalRows = (sheet.physicalNumberOfRows - 1).coerceAtLeast(1)
        sheet.forEachIndexed { index, row ->
            if (index == 0) return@forEachIndexed
            // Rows are matched to achievements by position, clamped to the last entry
            val i = (index-1).coerceAtMost(AchievementIcon.entries.size-1)
            // An empty or missing LastAchieved cell gives null instead of skipping the row.
            val lastAchievedStr = row.getCell(headerMap["LastAchieved"]!!)?.stringCellValue
            val lastAchieved = if (lastAchievedStr.isNullOrEmpty()) null else LocalDateTime.parse(lastAchievedStr, DATE_TIME_FORMAT)

            // Icon, title and message come from the enum entries at position i, not from the
            // sheet. Category and Unit text must exactly match an enum constant name, or valueOf
            // throws.
            list.add(
                AchievementEntity(
                    image = AchievementIcon.entries[i].name,
                    value = row.getCell(headerMap["Value"]!!).numericCellValue.toInt(),
                    title = AchievementTitle.entries[i].name,
                    message = AchievementMessage.entries[i].name,
                    times = row.getCell(headerMap["Times"]!!).numericCellValue.toLong(),
                    lastAchieved = lastAchieved,
                    reset = row.getCell(headerMap["Reset"]!!).booleanCellValue,
                    notify = row.getCell(headerMap["Notify"]!!).booleanCellValue,
                    category = AchievementCategory.valueOf(row.getCell(headerMap["Category"]!!).stringCellValue),
                    unit = AchievementUnit.valueOf(row.getCell(headerMap["Unit"]!!).stringCellValue)
                )
            )
            onProgress(index * 100 / totalRows)
        }
        // The whole list is stored in one batch after every row has been read.
        achievementResetter.achievementDao.insertAll(list)
        if (sheet.physicalNumberOfRows <= 1) onProgress(100)
    }

    suspend fun importNotes(workbook: XSSFWorkbook, notesRepository: NotesRepository, onProgress: (Int) -> Unit) {
        val sheet = workbook.getSheet("Notes") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        if (!listOf("Title", "Content", "Mood", "CreatedAt", "UpdatedAt").all { it in headerMap }) return
        // Notes are cleared only after all five headers are confirmed.
        notesRepository.clearNotes()

        val totalRows = (sheet.physicalNumberOfRows - 1).coerceAtLeast(1)
        sheet.forEachIndexed { index, row ->
            if (index == 0) return@forEachIndexed
            val title = row.getCell(headerMap["Title"]!!)?.stringCellValue ?: return@forEachIndexed
            val content = row.getCell(headerMap["Content"]!!)?.stringCellValue ?: return@forEachIndexed
            // Mood is read as a number and truncated by toInt, so 3.7 becomes 3.
            val mood = row.getCell(headerMap["Mood"]!!)?.numericCellValue?.toInt() ?: return@forEachIndexed
            val createdAt = row.getCell(headerMap["CreatedAt"]!!)?.stringCellValue
                ?.let { LocalDateTime.parse(it, DATE_TIME_FORMAT) } ?: return@forEachIndexed
            val updatedAt = row.getCell(headerMap["UpdatedAt"]!!)?.stringCellValue
                ?.let { LocalDateTime.parse(it, DATE_TIME_FORMAT) } ?: return@forEachIndexed

            // Each note is stored as soon as its row is read.
            notesRepository.notesDao.insert(
                NoteEntity(
                    title = title,
                    content = content,
                    mood = mood,
                    createdAt = createdAt,
                    updatedAt = updatedAt
                )
            )
            onProgress(index * 100 / totalRows)
        }
        if (sheet.physicalNumberOfRows <= 1) onProgress(100)
    }

    suspend fun importSettings(workbook: XSSFWorkbook, settingsRepository: SettingsRepository, onProgress: (Int) -> Unit){
        val sheet = workbook.getSheet("Settings") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        // Only the first data row is used. No headers are required; any missing column falls back
        // to its default below.
        val row = sheet.getRow(1) ?: return
        // The stored settings record is deleted only once a data row exists, so a sheet with only
        // headers keeps the current settings.
        settingsRepository.settingsDao.get()?.let { settingsRepository.settingsDao.delete(it) }

        // Defaults are 0 for the numeric fields, "€" for currency and an empty custom currency.
        settingsRepository.settingsDao.insert(
            SettingsEntity(
                theme = getCellOrNull(headerMap["Theme"], row)?.numericCellValue?.toInt() ?: 0,
                language = getCellOrNull(headerMap["Language"], row)?.numericCellValue?.toInt() ?: 0,
                frequency = getCellOrNull(headerMap["Frequency"], row)?.numericCellValue?.toInt() ?: 0,
                currency = getCellOrNull(headerMap["Currency"], row)?.stringCellValue ?: "€",
                customCurrency = getCellOrNull(headerMap["CustomCurrency"], row)?.stringCellValue ?: "",
            )
        )
        onProgress(100)
    }

    suspend fun importNotificationsSettings(workbook: XSSFWorkbook, notificationsSettingsRepository: NotificationsSettingsRepository, onProgress: (Int) -> Unit){
        val sheet = workbook.getSheet("NotificationsSettings") ?: return
        val headerRow = sheet.getRow(0) ?: return
        val headerMap = readHeaderMap(headerRow)

        // Unlike importSettings, this function needs all three headers before it deletes anything.
        if (!listOf("System", "Achievements", "Progress").all { it in headerMap }) return

        val row = sheet.getRow(1) ?: return

        notificationsSettingsRepository.notificationsSettingsDao.get()?.let { notificationsSettingsRepository.notificationsSettingsDao.delete(it) }

        // A missing cell turns that notification type on (true).
        notificationsSettingsRepository.notificationsSettingsDao.insert(
            NotificationsSettingsEntity(
                system = row.getCell(headerMap["System"]!!)?.booleanCellValue ?: true,
                achievements = row.getCell(headerMap["Achievements"]!!)?.booleanCellValue ?: true,
                progress = row.getCell(headerMap["Progress"]!!)?.booleanCellValue ?: true
            )
        )

        onProgress(100)
    }

    // Writes a header row followed by one row per item, reporting progress as it goes
    fun <T> writeSheet(
        workbook: XSSFWorkbook,
        sheetName: String,
        headers: List<String>,
        items: List<T>,
        writeRow: (XSSFRow, T) -> Any?,
        onProgress: (Int) -> Unit
    ) {
        // POI's createSheet throws if the workbook already has a sheet with this name, so each
        // sheetName may be written only once per workbook.
        val sheet = workbook.createSheet(sheetName)
        val headerRow = sheet.createRow(0)
        headers.forEachIndexed { index, header ->
            headerRow.createCell(index, CellType.STRING).setCellValue(header)
        }

        // Each item is row index+1, after the header, and progress counts items done. For example,
        // 4 items report 25, 50, 75 and 100.
        val totalRows = items.size.coerceAtLeast(1)
        items.forEachIndexed { index, item ->
            val row = sheet.createRow(index + 1)
            // Whatever writeRow returns is ignored; it only has to fill cells on the given row.
            writeRow(row, item)
            onProgress((index + 1) * 100 / totalRows)
        }
        // With no items the loop never runs, so completion is reported here.
        if (items.isEmpty()) onProgress(100)
    }

    /**
     * A null or negative index, such as a header absent from the map, gives null instead of a
     * cell, and the caller then uses its default.
     */
    private fun getCellOrNull(index: Int?, row: XSSFRow): Cell? =
        index?.takeIf { it >= 0 }?.let { row.getCell(it) }

    // Maps each trimmed header title to its column index
    private fun readHeaderMap(row: XSSFRow): Map<String, Int> =
        (0 until row.physicalNumberOfCells).mapNotNull { index ->
            row.getCell(index)?.stringCellValue?.trim()?.let { it to index }
        }.toMap()

}
