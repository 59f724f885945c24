package unnamed

import com.telmelix.smokingtracker.activity.MainActivity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity

suspend fun MainActivity.loadInitialData(): StartupState = loadSettings()

/**
 * Loads the stored settings, storing the defaults on a fresh install (the notification settings
 * too, which the notification popup reads), and applies theme and language.
 */
suspend fun MainActivity.loadSettings(): StartupState {
    val settingsDao = database.settingsDao()
    val settings = settingsDao.get()
        ?: SettingsEntity(theme = 0, language = 0, frequency = 0, currency = "€", customCurrency = "")
            .also { settingsDao.insert(it) }
    val notificationsSettingsDao = database.notificationsSettingsDao()
    if (notificationsSettingsDao.get() == null) {
        notificationsSettingsDao.insert(NotificationsSettingsEntity(system = true, achievements = true, progress = true))
    }
    applySettings(this, settings.theme, settings.language)
    return StartupState()
}
