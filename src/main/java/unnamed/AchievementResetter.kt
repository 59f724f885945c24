package unnamed

import com.telmelix.smokingtracker.database.dao.AchievementDao
import com.telmelix.smokingtracker.model.AchievementEntry
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementIcon
import com.telmelix.smokingtracker.type.AchievementMessage
import com.telmelix.smokingtracker.type.AchievementTitle

/** The achievements repository, also called by these names. */
typealias AchievementRepository = AchievementResetter
typealias AchievementsRepository = AchievementResetter

class AchievementResetter(@JvmField val achievementDao: AchievementDao) {

    /**
     * If deleteAll throws, resetAutoIncrement never runs.
     */
    suspend fun resetAll() {
        achievementDao.deleteAll()
        achievementDao.resetAutoIncrement()
    }

    /**
     * The achievements of one category, in id order, leaving out rows whose image, title or message
     * names no icon, title or message (the list could not show them).
     */
    suspend fun getAchievementsLegalByType(category: AchievementCategory): List<AchievementEntry> {
        val icons = AchievementIcon.entries.map { it.name }
        val titles = AchievementTitle.entries.map { it.name }
        val messages = AchievementMessage.entries.map { it.name }
        return achievementDao.getAll()
            .filter { it.category == category && it.image in icons && it.title in titles && it.message in messages }
            .map { AchievementEntry.fromEntity(it) }
    }
}
