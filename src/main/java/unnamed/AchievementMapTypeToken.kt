package unnamed

import com.google.gson.reflect.TypeToken
import com.telmelix.smokingtracker.database.model.AchievementJsonEntry

/**
 * Captures the full generic type of the achievements map at runtime.
 */
class AchievementMapTypeToken : TypeToken<Map<String, List<AchievementJsonEntry>>>()
