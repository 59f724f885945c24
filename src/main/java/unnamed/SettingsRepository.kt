/*
 * Wraps a SettingsDao and exposes it unchanged through settingsDao.
 */
package unnamed

import com.telmelix.smokingtracker.database.dao.SettingsDao

class SettingsRepository(val settingsDao: SettingsDao)
