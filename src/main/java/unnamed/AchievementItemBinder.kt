/*
 * Fills one achievement row from an AchievementEntry. Each child view is found by id on every
 * call, so fresh and reused row views are handled the same way. The stored enum names become
 * string and drawable resources, and the optional last-achieved time is shown as a long localized
 * date. The times count sets both the plural count text and whether the icon looks locked. The
 * item arrives untyped and is cast, so any other type fails at once.
 */
package unnamed

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.model.AchievementEntry
import com.telmelix.smokingtracker.type.AchievementIcon
import com.telmelix.smokingtracker.type.AchievementMessage
import com.telmelix.smokingtracker.type.AchievementTitle
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Binds one achievements_container row: icon, title, message, last achieved date and times reached.
 */
fun bindAchievementItem(context: Context, view: View, item: Any?) {
    // A null item also fails here, because the cast targets a non-null type.
    val achievementEntry = item as AchievementEntry
    val imageView = view.findViewById<ImageView>(R.id.image_achievement)
    val titleView = view.findViewById<TextView>(R.id.text_achievement_title)
    val messageView = view.findViewById<TextView>(R.id.text_achievement_message)
    val lastAchievedView = view.findViewById<TextView>(R.id.text_last_achieved_label)
    val countView = view.findViewById<TextView>(R.id.text_achieved_count_label)
    // valueOf throws IllegalArgumentException when the stored title, message or image name matches
    // no enum constant.
    titleView.text = context.getString(AchievementTitle.valueOf(achievementEntry.title).stringResource)
    messageView.text = context.getString(AchievementMessage.valueOf(achievementEntry.message).stringResource)
    // Entries with no last-achieved time show "/" as the date.
    val lastAchievedDate = achievementEntry.lastAchieved?.toLocalDate()
        ?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.getDefault())) ?: "/"
    lastAchievedView.text = context.getString(R.string.achievement_container_meta, lastAchievedDate)
    // The count is cast to int only to choose the plural form; the full long is what gets
    // formatted into the text.
    val quantityString = context.resources.getQuantityString(
        R.plurals.achievement_achieved_times, achievementEntry.times.toInt(), achievementEntry.times
    )
    countView.text = context.getString(R.string.achievement_container_count, quantityString)
    imageView.setImageResource(AchievementIcon.valueOf(achievementEntry.image).drawableResource)
    // A zero count shows the icon grey at 40% opacity. The else branch resets both, so a view bound
    // again for an achieved entry does not keep that look.
    if (achievementEntry.times == 0L) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0.0f)
        imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
        imageView.alpha = 0.4f
    } else {
        imageView.clearColorFilter()
        imageView.alpha = 1.0f
    }
}
