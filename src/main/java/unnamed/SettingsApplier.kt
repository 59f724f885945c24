/*
 * Turns the stored theme and language indexes into the night mode and the locale the app's
 * resources use.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.telmelix.smokingtracker.R
import java.util.Locale

/**
 * Applies the stored theme (0 follows the system, 1 light, 2 dark) and language (index into
 * language_codes; an empty code follows the system) to the app.
 */
fun applySettings(context: Context, theme: Int, language: Int) {
    AppCompatDelegate.setDefaultNightMode(
        when (theme) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
    val resources = context.resources
    // getOrNull makes an out-of-range index act like an empty code: with three codes, language 5
    // falls back to the system locale.
    val code = resources.getStringArray(R.array.language_codes).getOrNull(language)
    val locale = if (code.isNullOrEmpty()) Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(code)
    Locale.setDefault(locale)
    // A copy of the configuration is changed and then applied, so the resources' own configuration
    // object is not edited directly.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
