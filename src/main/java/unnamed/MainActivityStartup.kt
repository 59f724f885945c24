/*
 * loadInitialData just runs loadSettings, which applies the stored settings when a row exists and
 * returns a new StartupState even when none does.
 */
package unnamed

import com.telmelix.smokingtracker.activity.MainActivity

suspend fun MainActivity.loadInitialData(): StartupState = loadSettings()

/** Applies the stored theme and language (the row is seeded with the database). */
suspend fun MainActivity.loadSettings(): StartupState {
    database.settingsDao().get()?.let { applySettings(this, it.theme, it.language) }
    return StartupState()
}
