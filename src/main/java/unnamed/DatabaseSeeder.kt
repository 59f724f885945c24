/*
 * Runs once as Room's onCreate callback, right after the tables of a new database exist, and
 * writes all starting rows through the open connection. The two settings rows go through
 * PlainInsertAdapter. The achievements come from a raw JSON resource whose top-level keys are
 * category names and whose values are entry lists, and they are inserted with one reused
 * statement.
 */
package unnamed

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import com.telmelix.smokingtracker.database.model.AchievementJsonEntry
import com.telmelix.smokingtracker.type.AchievementCategory
import com.telmelix.smokingtracker.type.AchievementUnit

/**
 * Fills a newly created database: the settings and notification settings rows (with the defaults
 * the import falls back to) and the achievements of res/raw/achievements.json, in file order
 * (the order of AchievementIcon), never reached and armed to count.
 */
class DatabaseSeeder(private val context: Context) : RoomDatabase.Callback() {

    override fun onCreate(connection: SQLiteConnection) {
        PlainInsertAdapter(0).insert(connection, SettingsEntity(theme = 0, language = 0, frequency = 0, currency = "€", customCurrency = ""))
        PlainInsertAdapter(1).insert(connection, NotificationsSettingsEntity(system = true, achievements = true, progress = true))
        // Gson fills the map through the TypeToken's type; use closes the reader even if parsing
        // throws.
        val achievements: Map<String, List<AchievementJsonEntry>> = context.resources.openRawResource(R.raw.achievements)
            .reader().use { Gson().fromJson(it, AchievementMapTypeToken().type) }
        val statement = connection.prepare(
            "INSERT INTO achievements (image, value, title, message, times, lastAchieved, reset, notify, category, unit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        )
        try {
            for ((category, entries) in achievements) {
                for (entry in entries) {
                    statement.bindText(1, entry.icon)
                    statement.bindLong(2, entry.value.toLong())
                    statement.bindText(3, entry.title)
                    statement.bindText(4, entry.message)
                    statement.bindLong(5, 0)
                    statement.bindNull(6)
                    statement.bindLong(7, 1)
                    statement.bindLong(8, 0)
                    // valueOf throws IllegalArgumentException for a key that is not an
                    // AchievementCategory constant, which aborts the seeding; .name then writes
                    // the same text back.
                    statement.bindText(9, AchievementCategory.valueOf(category).name)
                    // The same rule applies to entry.unit against AchievementUnit.
                    statement.bindText(10, AchievementUnit.valueOf(entry.unit).name)
                    statement.step()
                    // reset lets the same prepared statement run for the next entry; all ten
                    // values are bound again each time, so nothing carries over.
                    statement.reset()
                }
            }
        } finally {
            statement.close()
        }
    }
}
