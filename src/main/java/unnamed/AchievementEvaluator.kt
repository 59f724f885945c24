package unnamed

import com.telmelix.smokingtracker.database.entity.AchievementEntity
import com.telmelix.smokingtracker.type.AchievementCategory
import java.time.LocalDateTime

/**
 * The achievement evaluator: records the achievements reached between the latest entry and now,
 * by smoke-free time or by cigarettes avoided at the average per day.
 */
class FragmentRegistry(val historyRepository: HistoryRepository, val achievementRepository: AchievementResetter) {

    /**
     * Achievements are cached by id. averagePerDay is loaded lazily, on first use.
     */
    val cache = LinkedHashMap<Long, AchievementEntity>()
    var averagePerDay: Double? = null

    suspend fun updateAchievements(now: LocalDateTime, currentEnd: LocalDateTime) {
        val resetter = achievementRepository
        val cached = cache
        // The cache is filled from the dao only while empty.
        if (cached.isEmpty()) {
            val all = resetter.achievementDao.getAll()
            all.forEach { cached[it.id] = it }
        }

        // The average is read once and kept, so later history changes do not alter it.
        val avg = averagePerDay ?: run {
            val avg = historyRepository.historyDao.getAveragePerDay().toDouble()
            this.averagePerDay = avg
            avg
        }
        // Iterates over a copy because entries are replaced inside the loop.
        cached.values.toList().forEach { achievement ->
            val achievedAt: LocalDateTime? = when (achievement.category) {
                AchievementCategory.SMOKE_FREE_TIME -> {
                    val duration = achievement.unit.toSeconds(achievement.value)
                    // A unit that yields no seconds means the achievement is never reached.
                    if (duration != null) {
                        val candidate = now.plusSeconds(duration)
                        // The candidate counts only if it is not after currentEnd.
                        if (!currentEnd.isBefore(candidate)) candidate else null
                    } else null
                }
                AchievementCategory.CIGARETTES_AVOIDED -> {
                    if (avg > 0) {
                        // For example, value 20 with an average of 10 per day gives 2 days, or
                        // 172,800 s. Fractions are truncated by toLong.
                        val secondsNeeded = (achievement.value / avg) * 86400
                        val candidate = now.plusSeconds(secondsNeeded.toLong())
                        if (!currentEnd.isBefore(candidate)) candidate else null
                    } else null
                }
            }

            if (achievedAt != null) {
                // First requires no earlier date and the reset flag. Reset requires an earlier
                // date that differs, so an equal date causes no write.
                val isFirst = achievement.lastAchieved == null && achievement.reset
                val isReset = achievement.lastAchieved != null && !achievement.lastAchieved!!.isEqual(achievedAt)
                if (isFirst || isReset) {
                    // increment times if it's the first, keep same for reset
                    val newTimes = achievement.times + if (isFirst) 1 else 0
                    // notify marks a newly reached achievement for the notification Worker.
                    val updated = achievement.copy(
                        times = newTimes,
                        lastAchieved = achievedAt,
                        reset = false,
                        notify = isFirst
                    )
                    // The database is written first, then the cache.
                    resetter.achievementDao.update(updated)
                    cached[updated.id] = updated
                }
            }
        }
    }
}
