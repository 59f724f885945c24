package unnamed

import com.telmelix.smokingtracker.database.dao.AchievementDao

class AchievementResetter(@JvmField val achievementDao: AchievementDao) {

    /**
     * If deleteAll throws, resetAutoIncrement never runs.
     */
    suspend fun resetAll() {
        achievementDao.deleteAll()
        achievementDao.resetAutoIncrement()
    }
}
