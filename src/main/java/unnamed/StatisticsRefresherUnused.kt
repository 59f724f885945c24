// Kept out of the build: the unused members that stood in StatisticsRefresher.kt, moved here
// unchanged. refresh filled an older statistics page whose binding fields no layout has; saveCost
// is the costs popup's add, which CostsPopup.kt's addCostPeriod now does.
package unnamed

import android.view.View
import android.widget.EditText
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.entity.CostEntity
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xssf.usermodel.XSSFWorkbook


/**
 * Two suspend helpers that keep no state of their own: refresh fills a statistics fragment's views
 * from history data, and saveCost stores one cost period and then reloads the list.
 */
class StatisticsRefresherUnused {

    /**
     * Runs top to bottom and sets each view as soon as its value is known. The historyRepository
     * reads are moved to Dispatchers.IO, and each result comes back to the caller's context before
     * any view is touched, so the caller should be on the main thread.
     */
    suspend fun refresh(fragment: StatisticsBasicFragment) {
        val dao = fragment.historyRepository.historyDao

        // max and min may be null when there are no rows; their day is then passed on as null, and
        // formatLoggedDate decides what to show for it.
        val max = dao.getMaxCigarettesPerDay()
        // When there are no rows, the count falls back to 0.
        fragment.binding.maxPerDayText.text = (max?.dailySum ?: 0).toString()
        fragment.binding.maxPerDayDateText.text = fragment.formatLoggedDate(max?.day)

        val min = dao.getMinCigarettesPerDay()
        fragment.binding.minPerDayText.text = (min?.dailySum ?: 0).toString()
        fragment.binding.minPerDayDateText.text = fragment.formatLoggedDate(min?.day)

        // String.format uses the default locale, so the decimal separator follows the device.
        fragment.binding.averagePerDayText.text = String.format("%.2f", dao.getAveragePerDay())

        fragment.binding.totalCountText.text = dao.getTotalCount().toString()

        // Earliest createdAt, or null on an empty history, which skips the breakdown and shows
        // zero days instead.
        val startDate = withContext(Dispatchers.IO) { fragment.historyRepository.getFirstEntry()?.createdAt }
        val smokeFreeText = startDate?.let {
            // Period counts whole calendar years, months and days between the two dates and
            // ignores the time of day.
            val utcDate = Period.between(it.toLocalDate(), LocalDateTime.now().toLocalDate())
            // Adding the Period back to the first entry leaves only the remainder. For example, an
            // entry 2 days ago at 08:00 with now at 14:00 gives 6 hours. If now's time of day is
            // earlier than the entry's, this is negative and the hours > 0 check drops it.
            val hours = Duration.between(
                it.plusYears(utcDate.years.toLong())
                    .plusMonths(utcDate.months.toLong())
                    .plusDays(utcDate.days.toLong()),
                LocalDateTime.now()
            ).toHours()

            // Units are added largest first and joined with spaces, so 1 year, 0 months, 3 days
            // and 5 hours give the year, day and hour phrases in that order.
            val parts = mutableListOf<String>()
            // getQuantityString uses the count to choose the plural form and the last argument to
            // fill the number into the text.
            if (utcDate.years > 0) parts.add(fragment.resources.getQuantityString(R.plurals.time_years, utcDate.years, utcDate.years))
            if (utcDate.months > 0) parts.add(fragment.resources.getQuantityString(R.plurals.time_months, utcDate.months, utcDate.months))
            // Days are shown even when zero if there are no years or months, so the text is never
            // empty.
            if (utcDate.days > 0 || (utcDate.years == 0 && utcDate.months == 0)) parts.add(fragment.resources.getQuantityString(R.plurals.time_days, utcDate.days, utcDate.days))
            // hours is a Long; it is narrowed to Int only to pick the plural form, while the Long
            // itself is formatted.
            if (hours > 0) parts.add(fragment.resources.getQuantityString(R.plurals.time_hours, hours.toInt(), hours))

            parts.joinToString(" ")
        } ?: fragment.resources.getQuantityString(R.plurals.time_days, 0, 0)
        fragment.binding.timeSmokeFreeText.text = smokeFreeText

        val entries = withContext(Dispatchers.IO) { fragment.historyRepository.getAll() }
        val longestIntervalText = if (entries.isEmpty()) {
            // No entries means no gap to measure, so zero hours is shown.
            fragment.resources.getQuantityString(R.plurals.time_hours, 0, 0)
        } else {
            // Gaps are only meaningful between chronological neighbours, so entries are sorted
            // first.
            val sortedEntries = entries.sortedBy { it.createdAt }
            // Start and end begin equal at the first entry, so the duration stays zero until a
            // longer gap replaces them.
            var longestStart = sortedEntries.first().createdAt
            var longestEnd = sortedEntries.first().createdAt
            var maxDuration = Duration.ZERO

            // Longest gap between consecutive entries
            for (i in 1 until sortedEntries.size) {
                val current = sortedEntries[i]
                val previous = sortedEntries[i - 1]
                val duration = Duration.between(previous.createdAt, current.createdAt)
                // The test is strictly greater, so of several equal gaps the earliest is kept.
                if (duration > maxDuration) {
                    maxDuration = duration
                    longestStart = previous.createdAt
                    longestEnd = current.createdAt
                }
            }

            // The ongoing gap since the last entry counts as well
            val lastEntry = sortedEntries.last()
            // If the current run since the last entry is longer than any past gap, it wins and
            // ends now.
            val nowDuration = Duration.between(lastEntry.createdAt, LocalDateTime.now())
            // Also strictly greater: an ongoing gap that only ties the longest past gap leaves the
            // past one shown.
            if (nowDuration > maxDuration) {
                longestStart = lastEntry.createdAt
                longestEnd = LocalDateTime.now()
            }

            // The longest duration is split into whole units. For example, 1565 minutes gives 1
            // day, 2 hours and 5 minutes.
            val totalMinutes = Duration.between(longestStart, longestEnd).toMinutes()
            // Integer division drops remainders: days come from whole 1440-minute blocks, hours
            // from what is left, and minutes from the last partial hour, so seconds are never
            // shown.
            val days = totalMinutes / (60 * 24)
            val hours = (totalMinutes % (60 * 24)) / 60
            val minutes = totalMinutes % 60

            val parts = mutableListOf<String>()
            // days is a Long, narrowed to Int only to pick the plural form.
            if (days > 0) parts.add(fragment.resources.getQuantityString(R.plurals.time_days, days.toInt(), days))
            // Hours are kept when there are no days, and minutes when both are zero, so the text
            // is never empty.
            if (hours > 0 || days == 0L) parts.add(fragment.resources.getQuantityString(R.plurals.time_hours, hours.toInt(), hours))
            if (minutes > 0 || (hours == 0L && days == 0L)) parts.add(fragment.resources.getQuantityString(R.plurals.time_minutes, minutes.toInt(), minutes))

            parts.joinToString(" ")
        }
        fragment.binding.longestIntervalText.text = longestIntervalText

        val allHistory = withContext(Dispatchers.IO) { fragment.historyRepository.getAll() }
        // The empty-state view shows only when the history has no rows; the other views are filled
        // either way.
        fragment.binding.emptyStateView.visibility = if (allHistory.isEmpty()) View.VISIBLE else View.GONE

        val summaryNText = withContext(Dispatchers.IO) {
            // summaryNText counts entries whose lent is set and summaryOText counts the others, so
            // the two always add up to the number of rows.
            allHistory.count { it.lent }.toString()
        }
        fragment.binding.summaryNText.text = summaryNText

        val summaryOText = withContext(Dispatchers.IO) {
            allHistory.count { !it.lent }.toString()
        }
        fragment.binding.summaryOText.text = summaryOText

        val summaryBText = withContext(Dispatchers.IO) {
            // This is the lent count followed by the other count in brackets, e.g. "3 (5)".
            allHistory.count { it.lent }.toString() + " (" + allHistory.count { !it.lent }.toString() + ")"
        }
        fragment.binding.summaryBText.text = summaryBText

        // comparison pairs the label with the busiest day as text; with no history it is N/A and
        // null.
        val comparison = withContext(Dispatchers.IO) {
            // This finds the day with the most entries. On a tie, maxByOrNull keeps the first such
            // group in the order groupBy met it.
            allHistory.groupBy { it.createdAt.toLocalDate() }.maxByOrNull { it.value.size }
                ?.let {
                    // Entries are matched to today by local date only, so an entry at 00:05 today
                    // counts and one at 23:55 yesterday does not.
                    val todayCount = allHistory.count { e -> e.createdAt.toLocalDate() == LocalDate.now() }
                    // This counts days from the busiest day to today. If the busiest day is today,
                    // this is 0, avg becomes positive infinity and the label is below average.
                    val daysBetween = Duration.between(
                        it.key.atStartOfDay(),
                        LocalDate.now().atStartOfDay()
                    ).toDays()
                    // For example, a busiest day of 4 entries 8 days ago gives 0.5, so 1 entry
                    // today is above average.
                    val avg = it.value.size.toDouble() / daysBetween.toDouble()
                    val label = when {
                        // The string resources hold HTML, which is reduced to plain text here.
                        todayCount > avg -> androidx.core.text.HtmlCompat.fromHtml(
                            fragment.resources.getString(R.string.above_average),
                            androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()

                        todayCount < avg -> androidx.core.text.HtmlCompat.fromHtml(
                            fragment.resources.getString(R.string.below_average),
                            androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()

                        else -> androidx.core.text.HtmlCompat.fromHtml(
                            fragment.resources.getString(R.string.average),
                            androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                    }
                    // LocalDate.toString gives the ISO year-month-day form, which formatLoggedDate
                    // receives when secondText is written.
                    label to it.key.toString()
                } ?: ("N/A" to null)
        }
        fragment.binding.firstText.text = comparison.first
        fragment.binding.secondText.text = fragment.formatLoggedDate(comparison.second)
    }

    /**
     * start and end supply the period's bounds through their calendars, text holds the typed
     * amount, and popup is only passed on to loadCosts to refresh the list.
     */
    suspend fun saveCost(costs: CostRepository, start: CostsState, end: CostsState, text: EditText, popup: CostsState) {
        // A state with no calendar chosen falls back to the current moment.
        val startCalendar = start.calendar ?: Calendar.getInstance()
        val endCalendar = end.calendar ?: Calendar.getInstance()
        // The Calendar is turned into a LocalDateTime through its Instant in the device's zone, so
        // the stored times are local wall-clock times with no zone attached.
        val startDate = startCalendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
        var endDate = endCalendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

        // An end date of today is extended to the end of the day (23:59:59)
        if (endDate.toLocalDate() == LocalDate.now()) {
            // Only an end on today's date reaches here; any other end date keeps the time its
            // calendar held.
            endDate = endDate.toLocalDate().atTime(23, 59, 59)
        }

        // Text that does not parse as a number is stored as a cost of 0.0.
        val cost = text.getText().toString().toDoubleOrNull() ?: 0.0

        val newCost = CostEntity(0L, startDate, endDate, cost)

        costs.costsDao.insert(newCost)
        // The list is reloaded after the insert so the popup shows the new row.
        loadCosts(costs, popup)
    }
}
