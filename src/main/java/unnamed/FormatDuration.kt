/*
 * Builds the home timer text from a Duration's whole seconds; fractions of a second are dropped.
 */
package unnamed

import android.content.res.Resources
import com.telmelix.smokingtracker.R
import java.time.Duration

/**
 * Elapsed time as days, hours, minutes and seconds; null (no entry yet) gives a placeholder.
 */
fun formatDuration(resources: Resources, duration: Duration?): String {
    if (duration == null) return resources.getString(R.string.home_timer_empty)
    val seconds = duration.seconds
    // E.g. 90061 s gives 90061 / 86400 = 1 day, then 3661 / 3600 = 1 h, 61 / 60 = 1 min and 61 %
    // 60 = 1 s; days have no upper bound.
    return resources.getString(
        R.string.home_timer_format,
        seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60
    )
}
