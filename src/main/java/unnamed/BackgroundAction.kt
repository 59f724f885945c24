/*
 * Runs one of nine background tasks chosen by caseIndex, casting capturedArg to the type that case
 * expects. A null or mismatched capturedArg throws before any work starts. Cases 1, 4, 6, 7 and
 * the default return their callee's result. The other cases return Unit.
 */
package unnamed

import com.telmelix.smokingtracker.MainActivity
import com.telmelix.smokingtracker.model.AchievementEntry
import com.telmelix.smokingtracker.type.GraphInterval

class BackgroundAction(
    val capturedArg: Any?,
    val caseIndex: Int
) {

    // The case index selects which task runs on the captured object.
    suspend fun invoke(scope: mg0): Any? = when (caseIndex) {
        0 -> refreshAchievements(capturedArg!! as AchievementsFragment)
        1 -> (capturedArg!! as RetryFlow<Any?>).a(nh1.c)
        2 -> loadCharts(capturedArg!! as MonthFormatContext)
        3 -> refreshHome(capturedArg!! as HomeFragment)
        4 -> (capturedArg!! as SettingsRepository).settingsFlow.get()
        5 -> loadInitialData(capturedArg!! as MainActivity)
        6 -> (capturedArg!! as NoteFragment).saveNote()
        7 -> (capturedArg!! as rc0).await()
        else -> (capturedArg!! as StepRunner).runStep()
    }

    /**
     * Copies every DAO row into an AchievementEntry, keeps only the rows whose category equals the
     * fragment's achievementType, and hands that list to the adapter's differ.
     */
    private suspend fun refreshAchievements(f: AchievementsFragment) {
        val all = f.achievementRepository.dao.getAll()
            .map { AchievementEntry(it.id, it.image, it.value, it.title, it.message, it.times, it.lastAchieved, it.reset, it.notify, it.category, it.unit) }

        val filtered = all.filter { it.category == f.achievementType }

        // The differ calls this callback after it commits the new list, so the scroll index refers
        // to the filtered list as displayed.
        f.adapter.differ.submitList(filtered) {
            if (f.scrollToUnachievedValue > 0) {
                // When several entries share the value, the last one wins. For example, values [5,
                // 10, 10] with a target of 10 give index 2.
                val index = filtered.indexOfLast { it.value == f.scrollToUnachievedValue }
                if (index != -1) {
                    (f.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
                // This resets even when nothing matched, so a target value is tried only once.
                f.scrollToUnachievedValue = -1
            }
        }
    }

    /**
     * Loads the graphs in a fixed order: daily, weekly, monthly, then yearly. Each date range is
     * passed as a lambda, not computed up front.
     */
    private suspend fun loadCharts(charts: MonthFormatContext) {
        charts.loadGraph( { charts.getDateRange(DateRange.DAILY) },
        ExportFunction(5),
        GraphInterval.DAILY
        )
        charts.loadGraph( { charts.getDateRange(DateRange.WEEKLY) },
        ExportFunction(7),
        GraphInterval.WEEKLY
        )
        charts.loadGraph( { charts.getDateRange(DateRange.MONTHLY) },
        RenderFunction(1, charts),
        GraphInterval.MONTHLY
        )
        charts.loadGraph( { charts.getDateRange(DateRange.YEARLY) },
        ExportFunction(6),
        GraphInterval.YEARLY
        )
    }

    private suspend fun refreshHome(fragment: HomeFragment) {
        // Counters are refreshed before entries, both for the same selectedDate.
        fragment.refreshCounters(fragment.selectedDate); fragment.loadEntriesForDate(fragment.selectedDate)
    }

    private suspend fun loadInitialData(activity: MainActivity) {
        activity.loadInitialData()
    }

}
