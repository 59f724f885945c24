/*
 * Shows the history entries of one selected day with day, week and month counts, and a timer
 * counting up from the latest entry. onCreateView binds the views, builds the repositories from
 * the activity's database, wires day navigation and the list adapter, then calls refreshDisplay.
 * refreshDisplay reloads the list and counters in a coroutine, asks any placed home-screen widgets
 * to update, and reloads latestEntry. The once-per-second timer loop runs between onResume and
 * onPause, reads latestEntry, and drives time-based achievement syncing. binding is null from
 * onDestroyView until the next onCreateView, so code that may run after the view is gone reads it
 * null-safely.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.model.HistoryEntry
import com.telmelix.smokingtracker.provider.SmokingTrackerWidget
import com.telmelix.smokingtracker.ui.MarqueeTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class HomeFragment : BaseFragment() {

    /**
     * Holds the views found in onCreateView and is cleared in onDestroyView.
     */
    private var binding: HomeBinding? = null
    private lateinit var database: AppDatabase
    internal lateinit var achievementRepository: AchievementResetter
    internal lateinit var historyRepository: HistoryRepository
    internal lateinit var achievementEvaluator: FragmentRegistry
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Set asynchronously by loadLatestEntry and read by the timer on each tick; while it is null
     * the timer shows a duration for a null elapsed time.
     */
    internal var latestEntry: HistoryEntity? = null
    /**
     * The running timer loop; startTimerUpdates cancels the previous one first, so at most one
     * loop runs at a time.
     */
    private var updateJob: Job? = null
    /**
     * Starts at today and moves one day per navigation press, with no lower or upper bound.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // The layout must contain every view below, also those the binding doesn't keep
        val addEntryButton = view.findViewByIdOrThrow<Button>(R.id.button_add_entry)
        view.findViewByIdOrThrow<CardView>(R.id.card_button_add_entry)
        view.findViewByIdOrThrow<CardView>(R.id.card_counter)
        view.findViewByIdOrThrow<CardView>(R.id.card_day_navigation)
        view.findViewByIdOrThrow<CardView>(R.id.card_recyclerview_history)
        val currentDate = view.findViewByIdOrThrow<TextView>(R.id.current_date)
        view.findViewByIdOrThrow<MarqueeTextView>(R.id.daily_label)
        val dailyValue = view.findViewByIdOrThrow<TextView>(R.id.daily_value)
        view.findViewByIdOrThrow<LinearLayout>(R.id.day_navigation)
        view.findViewByIdOrThrow<LinearLayout>(R.id.layout_timeline)
        view.findViewByIdOrThrow<MarqueeTextView>(R.id.monthly_label)
        val monthlyValue = view.findViewByIdOrThrow<TextView>(R.id.monthly_value)
        val nextDayButton = view.findViewByIdOrThrow<ImageButton>(R.id.next_day)
        val previousDayButton = view.findViewByIdOrThrow<ImageButton>(R.id.previous_day)
        val recyclerViewHistory = view.findViewByIdOrThrow<RecyclerView>(R.id.recyclerview_history)
        val timerLabel = view.findViewByIdOrThrow<TextView>(R.id.timer_label)
        view.findViewByIdOrThrow<TextView>(R.id.timer_message)
        view.findViewByIdOrThrow<MarqueeTextView>(R.id.weekly_label)
        val weeklyValue = view.findViewByIdOrThrow<TextView>(R.id.weekly_value)

        binding = HomeBinding(
            root = view,
            addEntryButton = addEntryButton,
            currentDate = currentDate,
            dailyValue = dailyValue,
            monthlyValue = monthlyValue,
            nextDayButton = nextDayButton,
            previousDayButton = previousDayButton,
            recyclerViewHistory = recyclerViewHistory,
            timerLabel = timerLabel,
            weeklyValue = weeklyValue
        )

        // Requires the hosting activity to be MainActivity; any other host fails this cast with a
        // ClassCastException.
        database = (requireActivity() as MainActivity).appDatabase
        achievementRepository = AchievementResetter(database.achievementDao())
        historyRepository = HistoryRepository(database.historyDao())

        // The evaluator is given the same repository instances that this fragment queries.
        achievementEvaluator = FragmentRegistry(
            historyRepository = historyRepository,
            achievementRepository = achievementRepository
        )

        binding!!.addEntryButton.setOnClickListener { showAddHistoryBottomSheet() }
        // Each press shifts the date and then reloads everything for it, including the widget
        // broadcast.
        binding!!.nextDayButton.setOnClickListener {
            selectedDate = selectedDate.plusDays(1)
            refreshDisplay()
        }
        binding!!.previousDayButton.setOnClickListener {
            selectedDate = selectedDate.minusDays(1)
            refreshDisplay()
        }

        historyAdapter = HistoryAdapter(
            layoutRes = R.layout.history_container,
            bindView = { view, entry ->
                HistoryViewBinder.bind(
                    view = view,
                    entry = entry,
                    fragment = this
                )
            },
            onClick = { entry ->
                viewLifecycleOwner.lifecycleScope.launch {
                    EditHistoryBottomSheetPresenter.show(
                        activity = requireActivity(),
                        entry = entry,
                        fragment = this@HomeFragment
                    )
                }
            }
        )

        binding!!.recyclerViewHistory.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerViewHistory.adapter = historyAdapter

        refreshDisplay()
        return binding!!.root
    }

    private suspend fun loadEntriesForDate(date: LocalDate) {
        // The day spans from midnight to LocalTime.MAX, the last nanosecond before the next
        // midnight.
        val start = date.atStartOfDay()
        val end = date.atTime(LocalTime.MAX)
        val entries = historyRepository.historyDao.getBetween(start, end)
            .map { HistoryEntry.fromEntity(it) }
        // The scroll runs in the commit callback, after the new list has been applied, so it lands
        // on the first item of the new day.
        historyAdapter.submitList(entries) {
            binding?.recyclerViewHistory?.scrollToPosition(0)
        }
    }

    private suspend fun refreshCounters(date: LocalDate) {
        val daily = historyRepository.historyDao.getCountBetween(
            date.atStartOfDay(),
            date.atTime(LocalTime.MAX)
        )
        // Week runs from Monday to Sunday
        val weekly = historyRepository.historyDao.getCountBetween(
            date.with(DayOfWeek.MONDAY).atStartOfDay(),
            date.with(DayOfWeek.MONDAY).plusDays(6L).atTime(LocalTime.MAX)
        )
        val monthly = historyRepository.historyDao.getCountBetween(
            date.withDayOfMonth(1).atStartOfDay(),
            date.withDayOfMonth(date.lengthOfMonth()).atTime(LocalTime.MAX)
        )
        // The view may be destroyed while the counts load, which is why binding is read
        // null-safely.
        binding?.dailyValue?.text = daily.toString()
        binding?.weeklyValue?.text = weekly.toString()
        binding?.monthlyValue?.text = monthly.toString()
    }

    fun clearAchievementCache() {
        // Both the cache and averagePerDay are cleared so the next evaluation recomputes from
        // scratch.
        achievementEvaluator.cache.clear()
        achievementEvaluator.averagePerDay = null
    }

    fun loadLatestEntry() {
        // Uses the fragment's scope, not the view's, so the load still finishes after the view is
        // destroyed; the timer picks up the new value on its next tick.
        lifecycleScope.launch {
            latestEntry = DashboardDataLoader.loadLatestCompletedHistoryEntity(historyRepository)
        }
    }

    fun refreshDisplay() {
        // LONG style in the default locale, so the date text follows the device language.
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())
        // Also called after a change is saved, when the view may already be gone.
        binding?.currentDate?.text = selectedDate.format(formatter)

        // Counters load only after the list has been submitted, both inside one coroutine.
        lifecycleScope.launch {
            loadEntriesForDate(selectedDate)
            refreshCounters(selectedDate)
        }

        // requireContext throws if the fragment is no longer attached when this is called.
        val context: Context = requireContext()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, SmokingTrackerWidget::class.java)
        )
        // A broadcast goes out only when at least one instance of the widget is placed, carrying
        // all of their ids.
        if (appWidgetIds.isNotEmpty()) {
            val intent = Intent(context, SmokingTrackerWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            context.sendBroadcast(intent)
        }
        loadLatestEntry()
    }

    /**
     * Turns a missing view into an immediate error that names the resource, instead of a null
     * found later.
     */
    private fun <T : View> View.findViewByIdOrThrow(id: Int): T {
        return findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped before binding is cleared, because updateTimerLabel dereferences
        // binding with !!.
        stopTimerUpdates()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        stopTimerUpdates()
    }

    override fun onResume() {
        super.onResume()
        startTimerUpdates()
    }

    private fun startTimerUpdates() {
        updateJob?.cancel()
        // The label updates at once and then after each one-second delay; cancellation takes
        // effect at the delay or the isActive check.
        updateJob = lifecycleScope.launch {
            while (isActive) {
                updateTimerLabel()
                delay(1000L)
            }
        }
    }

    private fun stopTimerUpdates() {
        updateJob?.cancel()
        updateJob = null
    }

    private fun updateTimerLabel() {
        // Null when there is no latest entry or it has no createdAt.
        val elapsed = latestEntry?.createdAt?.let {
            Duration.between(it, LocalDateTime.now())
        }
        binding!!.timerLabel.text = formatDuration(resources, elapsed)
        // A new sync coroutine is launched on every tick while a latest entry exists, so about one
        // per second.
        latestEntry?.let { entry ->
            lifecycleScope.launch {
                achievementEvaluator.syncTimeBasedAchievements(entry)
            }
        }
    }
}
