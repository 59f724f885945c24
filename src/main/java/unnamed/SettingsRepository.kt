package unnamed

import com.telmelix.smokingtracker.database.dao.SettingsDao

/** The settings repository, also called by this name. */
typealias SettingsRepository2 = SettingsRepository

class SettingsRepository(val settingsDao: SettingsDao)
