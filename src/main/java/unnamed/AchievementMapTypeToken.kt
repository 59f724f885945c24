package unnamed

import com.telmelix.smokingtracker.model.AchievementJsonEntry

/**
 * Captures the full generic type of the achievements map at runtime.
 */
class AchievementMapTypeToken : ca2<Map<String, List<AchievementJsonEntry>>>()
