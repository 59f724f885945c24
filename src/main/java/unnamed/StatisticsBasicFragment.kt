/*
 * Shows smoking and spending statistics computed from the logged history entries and from cost
 * periods that set a price per cigarette. onCreateView binds the text views and builds the
 * repositories from the hosting activity's database. It then collects the combined history and
 * cost flows for as long as the view lives, recomputing every figure on each emission. Each log is
 * priced by the cost period covering its time, and every amount is formatted with the currency
 * read from settings. The binding is cleared in onDestroyView, so it may only be read while the
 * view exists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.activity.StatisticsActivity
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class StatisticsBasicFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: StatisticsBasicBinding? = null
    private val binding get() = _binding!!

    private lateinit var historyRepository: HistoryRepository
    private lateinit var costRepository: CostRepository
    private lateinit var settingsRepository: SettingsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_statistics_basic, container, false)

        // Every text view of the layout is required; a missing one fails with its resource name
        fun requireTextView(id: Int): TextView =
            ViewBindings.findChildViewById<TextView>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val monthSpent = requireTextView(R.id.month_spent)
        val mostExpensiveDay = requireTextView(R.id.most_expensive_day)
        val mostExpensiveDayDate = requireTextView(R.id.most_expensive_day_date)
        val statisticsTitleInstructions = requireTextView(R.id.statistics_title_instructions)
        val textAverageCigarettes = requireTextView(R.id.text_average_cigarettes)
        val textLongestStreak = requireTextView(R.id.text_longest_streak)
        val textMaxCigarettes = requireTextView(R.id.text_max_cigarettes)
        val textMaxCigarettesDate = requireTextView(R.id.text_max_cigarettes_date)
        val textMinCigarettes = requireTextView(R.id.text_min_cigarettes)
        val textMinCigarettesDate = requireTextView(R.id.text_min_cigarettes_date)
        val textSinceFirstEntry = requireTextView(R.id.text_since_first_entry)
        val textTotalCigarettes = requireTextView(R.id.text_total_cigarettes)
        val textTotalSpent = requireTextView(R.id.text_total_spent)
        val todaySpent = requireTextView(R.id.today_spent)

        // The layout's root must be a NestedScrollView, otherwise this cast throws.
        _binding = StatisticsBasicBinding(
            view as NestedScrollView,
            monthSpent,
            mostExpensiveDay,
            mostExpensiveDayDate,
            statisticsTitleInstructions,
            textAverageCigarettes,
            textLongestStreak,
            textMaxCigarettes,
            textMaxCigarettesDate,
            textMinCigarettes,
            textMinCigarettesDate,
            textSinceFirstEntry,
            textTotalCigarettes,
            textTotalSpent,
            todaySpent
        )

        // The fragment must be hosted by StatisticsActivity. The repositories are set here, before
        // the collection below starts, because the spending helpers read them.
        val activity = requireActivity() as StatisticsActivity
        historyRepository = HistoryRepository(activity.database.historyDao())
        costRepository = CostRepository(activity.database.costsDao())
        settingsRepository = SettingsRepository(activity.database.settingsDao())

        // Running in the view lifecycle scope stops collection when the view is destroyed, so the
        // binding is not touched after it has been cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have emitted, then again whenever either one
            // changes, pairing the latest lists.
            combine(
                historyRepository.historyFlow,
                costRepository.costsFlow
            ) { history, costs ->
                history to costs
            }.collect { (history, costs) ->

                binding.todaySpent.text = calculateTodaySpent(costs)
                // The spending totals query the history DAO again instead of using the emitted
                // list, and each formatCurrency call reads the settings again.
                binding.monthSpent.text = calculateMonthSpent(costs)
                binding.textTotalSpent.text = calculateTotalSpent(costs)

                val (expensiveDay, expensiveDate) = findMostExpensiveDay(costs, history)
                binding.mostExpensiveDay.text = expensiveDay
                binding.mostExpensiveDayDate.text = formatLoggedDate(expensiveDate)

                // Keys are the calendar days of createdAt, so only days with at least one log
                // appear and days without logs are never counted.
                val groupedByDate = history.groupBy { it.createdAt.toLocalDate() }

                // On ties, maxByOrNull and minByOrNull keep the first day in map order, which is
                // the order in which each date first appears in history.
                val maxByCount = groupedByDate.maxByOrNull { it.value.size }
                maxByCount?.let { (date, logs) ->
                    binding.textMaxCigarettes.text = logs.size.toString()
                    binding.textMaxCigarettesDate.text = formatLoggedDate(date.toString())
                }

                val minByCount = groupedByDate.minByOrNull { it.value.size }
                minByCount?.let { (date, logs) ->
                    binding.textMinCigarettes.text = logs.size.toString()
                    binding.textMinCigarettesDate.text = formatLoggedDate(date.toString())
                }

                // With no logged day the average is 0 rather than 0 / 0.
                binding.textAverageCigarettes.text = String.format(
                    "%.2f", if (groupedByDate.isEmpty()) 0.0 else history.size.toDouble() / groupedByDate.size
                )
                binding.textTotalCigarettes.text = history.size.toString()

                // Shows the number of distinct days with logs; for example, logs on the 1st, 2nd
                // and 5th give 3.
                binding.textSinceFirstEntry.text = getString(
                    R.string.statistics_time_days,
                    groupedByDate.size
                )

                // Counts runs of consecutive calendar days over the sorted keys, resetting on any
                // gap; keys on the 1st, 2nd, 3rd and 5th give runs of 3 and 1, so 3 is shown.
                val sortedKeys = groupedByDate.keys.sorted()
                var longestStreak = 1
                if (sortedKeys.isNotEmpty()) {
                    var currentStreak = 1
                    for (i in 1 until sortedKeys.size) {
                        if (sortedKeys[i].minusDays(1) == sortedKeys[i - 1]) {
                            currentStreak++
                            longestStreak = maxOf(longestStreak, currentStreak)
                        } else {
                            currentStreak = 1
                        }
                    }
                }
                binding.textLongestStreak.text = longestStreak.toString()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Expects an ISO yyyy-MM-dd string as produced by LocalDate.toString. A null date yields an
     * empty string, and any other format makes LocalDate.parse throw.
     */
    private fun formatLoggedDate(date: String?): String {
        return date?.let {
            val localDate = LocalDate.parse(it)
            getString(
                R.string.statistics_logged,
                localDate.format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        .withLocale(Locale.getDefault())
                )
            )
        } ?: ""
    }

    /**
     * Prices each day as the covering cost period's price times that day's log count; for example,
     * 4 logs on a day covered by a period priced 0.5 give 2.0. Returns the formatted maximum and
     * that day as an ISO string.
     */
    private suspend fun findMostExpensiveDay(
        costs: List<CostEntity>,
        history: List<HistoryEntity>
    ): Pair<String, String?> {
        // Without cost periods nothing was spent and there is no day to show.
        if (costs.isEmpty()) return formatCurrency(0.0) to null
        // The scanned range runs from the earliest start to the latest end, and that last day is
        // included.
        val rangeStart = costs.minOf { it.startDate }.toLocalDate()
        val rangeEnd = costs.maxBy { it.endDate }.endDate.toLocalDate()

        val logsByDate = history.groupBy {
            it.createdAt.toLocalDate()
        }.mapValues { it.value.size }

        var maxSpent = 0.0
        var maxLocalDate: LocalDate = rangeStart

        var localDate: LocalDate = rangeStart
        while (!localDate.isAfter(rangeEnd)) {
            val atStartOfDay = localDate.atStartOfDay()
            val logsForDay = logsByDate[localDate] ?: 0

            // A period covers the day only if it starts at or before midnight and ends after it,
            // so a period beginning mid-day is not used for that day. When several periods cover
            // it, the last one in the list wins.
            val costEntry = costs.lastOrNull {
                !it.startDate.isAfter(atStartOfDay) && it.endDate.isAfter(atStartOfDay)
            }

            val totalForDay = costEntry?.let { it.price * logsForDay } ?: 0.0

            // On equal totals the later day wins
            if (totalForDay >= maxSpent) {
                // Because maxSpent starts at 0.0 and ties go to the later day, a range with no
                // spending reports its last day.
                maxLocalDate = localDate
                maxSpent = totalForDay
            }

            localDate = localDate.plusDays(1)
        }
        return formatCurrency(maxSpent) to maxLocalDate.toString()
    }

    /**
     * Prices every log from midnight on the first of this month up to midnight on the first of
     * next month.
     */
    private suspend fun calculateMonthSpent(costs: List<CostEntity>): String {
        val today = LocalDate.now()
        val start = today.withDayOfMonth(1).atStartOfDay()
        val end = today.withDayOfMonth(1).plusMonths(1).atStartOfDay()
        return formatCurrency(historyRepository.historyDao.getBetween(start, end)
            .sumOf { entry -> getPriceAt(entry.createdAt, costs) })
    }

    /**
     * Works like calculateMonthSpent, but for today, from midnight to the next midnight.
     */
    private suspend fun calculateTodaySpent(costs: List<CostEntity>): String {
        val today = LocalDate.now()
        val startOfDay = today.atStartOfDay()
        val endOfDay = today.plusDays(1).atStartOfDay()
        return formatCurrency(historyRepository.historyDao.getBetween(startOfDay, endOfDay)
            .sumOf { entry -> getPriceAt(entry.createdAt, costs) })
    }

    private suspend fun calculateTotalSpent(costs: List<CostEntity>): String {
        // Prices every recorded entry, each by the period covering its own time.
        return formatCurrency(historyRepository.historyDao.getAll().sumOf { entry ->
            getPriceAt(entry.createdAt, costs)
        })
    }

    // Price of the first cost period that contains the given time, or zero if none does
    private fun getPriceAt(time: LocalDateTime, costs: List<CostEntity>): Double {
        // The start is inclusive and the end exclusive, so a log exactly at endDate belongs to the
        // next period or to none. When periods overlap, the earliest in the list wins.
        return costs.firstOrNull { !time.isBefore(it.startDate) && time.isBefore(it.endDate) }?.price ?: 0.0
    }

    private suspend fun formatCurrency(value: Double): String {
        // The pattern gives at least two and at most three decimals: 1.5 becomes 1.50 and 0.125
        // stays 0.125.
        val amount = DecimalFormat("0.00#").format(value)
        val settings: SettingsEntity? = settingsRepository.settingsDao.get()
        // When no settings row exists or it has no currency, the euro sign is used.
        val symbol = settings?.currency ?: "€"
        return "${amount} ${symbol}"
    }
}
