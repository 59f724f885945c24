/*
 * Shows four graphs of history counts, one per interval, for ranges derived from selectedDate.
 * Each previous or next button replaces selectedDate through a DatabaseOperation and reloads all
 * four graphs, and onResume reloads them too. Each load asks DateRangeProvider for the range,
 * reads that range's entries from the database, buckets them by hour, day or month, and writes the
 * title and points into the view binding, which may already be gone.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.type.GraphInterval
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Charts page: daily, weekly, monthly and yearly graphs of the ranges around selectedDate, each
 * with its range title and previous/next steps.
 */
class MonthFormatContext : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. loadGraph checks it after its query
     * because the view can be destroyed while the query is suspended.
     */
    private var binding: FragmentChartsBinding? = null
    lateinit var selectedDate: LocalDate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChartsBinding.inflate(inflater, container, false)
        this.binding = binding
        // Each new view starts at today, so a recreated view drops the previous position.
        selectedDate = LocalDate.now()
        // DatabaseOperation kinds step selectedDate back or forward by the graph's interval.
        listOf(
            binding.dailyPrevious to 12, binding.dailyNext to 13,
            binding.weeklyPrevious to 6, binding.weeklyNext to 7,
            binding.monthlyPrevious to 8, binding.monthlyNext to 9,
            binding.yearlyPrevious to 10, binding.yearlyNext to 11
        ).forEach { (button, kind) ->
            button.setOnClickListener {
                // The result is cast to LocalDate, so each kind used here must return one.
                selectedDate = DatabaseOperation(kind).invoke(selectedDate) as LocalDate
                loadCharts()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadCharts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadCharts() {
        // The view lifecycle scope cancels the loads when the view is destroyed, and the four
        // graphs load one after another.
        viewLifecycleOwner.lifecycleScope.launch {
            loadGraph({ getDateRange(GraphInterval.DAILY) }, ExportFunction(5), GraphInterval.DAILY)
            loadGraph({ getDateRange(GraphInterval.WEEKLY) }, ExportFunction(7), GraphInterval.WEEKLY)
            // The month's title is its name and year.
            loadGraph({ getDateRange(GraphInterval.MONTHLY) }, { start, _ ->
                String.format("%s %d", DateLabels.monthName(requireContext(), start.month), start.year)
            }, GraphInterval.MONTHLY)
            loadGraph({ getDateRange(GraphInterval.YEARLY) }, ExportFunction(6), GraphInterval.YEARLY)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getDateRange(range: GraphInterval): Pair<LocalDateTime, LocalDateTime> {
        // The exhaustive when stops a new GraphInterval value from compiling until it gets a kind.
        val kind = when (range) {
            GraphInterval.DAILY -> 0
            GraphInterval.YEARLY -> 1
            GraphInterval.WEEKLY -> 2
            GraphInterval.MONTHLY -> 3
        }
        // The unchecked cast assumes that the provider returns a pair of LocalDateTime.
        return DateRangeProvider(this, kind).invoke() as Pair<LocalDateTime, LocalDateTime>
    }

    /**
     * Counts the entries of the range per hour (DAILY), per day (WEEKLY, MONTHLY) or per month
     * (YEARLY), and shows them with the range's title.
     */
    suspend fun loadGraph(
        rangeSupplier: () -> Pair<LocalDateTime, LocalDateTime>,
        labelFormatter: (LocalDateTime, LocalDateTime) -> Any?,
        interval: GraphInterval
    ) {
        val (start, end) = rangeSupplier()
        val entries = AppDatabase.getDatabase(requireContext()).historyDao().getBetween(start, end)
        // An empty range gets no points, so its graph shows the empty-state text.
        val counts = if (entries.isEmpty()) emptyList() else when (interval) {
            // An entry at 14:35 counts in bucket 14, stamped start.withHour(14).
            GraphInterval.DAILY -> (0..23).map { hour ->
                GraphEntry(entries.count { it.createdAt.hour == hour }, start.withHour(hour))
            }
            GraphInterval.YEARLY -> (0..11).map { month ->
                val monthStart = start.plusMonths(month.toLong())
                // Only the month is compared, so for a range that starts in January the buckets
                // run January to December.
                GraphEntry(entries.count { it.createdAt.month == monthStart.month }, monthStart)
            }
            // Each day up to the range's last one, stamped at its midnight.
            else -> generateSequence(start.toLocalDate()) { day -> day.plusDays(1).takeIf { it <= end.toLocalDate() } }
                .map { day -> GraphEntry(entries.count { it.createdAt.toLocalDate() == day }, day.atStartOfDay()) }
                .toList()
        }
        val binding = binding ?: return
        val (title, graph) = when (interval) {
            GraphInterval.DAILY -> binding.dailyTitle to binding.dailyGraph
            GraphInterval.WEEKLY -> binding.weeklyTitle to binding.weeklyGraph
            GraphInterval.MONTHLY -> binding.monthlyTitle to binding.monthlyGraph
            GraphInterval.YEARLY -> binding.yearlyTitle to binding.yearlyGraph
        }
        // The formatter's result is cast to CharSequence, so every formatter must return one.
        title.text = labelFormatter(start, end) as CharSequence
        // Uses the same Triple shape as HistoryRepository.getForecast, with an empty second list
        // because these graphs show no forecast.
        graph.setData(Triple(counts, emptyList(), interval))
    }
}
