/*
 * Gives DiffUtil its two checks for list items held as Any. Kinds 0 and 1 cast both items to their
 * type, so a list holding anything else throws ClassCastException. Any other kind uses equals for
 * identity too, so a changed item counts as a new one.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.telmelix.smokingtracker.model.AchievementEntry
import com.telmelix.smokingtracker.model.CostEntry

/** kind 0: achievements, 1: cost entries, the same item when the ids match. Contents match by equals. */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when (kind) {
        0 -> (oldItem as AchievementEntry).id == (newItem as AchievementEntry).id
        1 -> (oldItem as CostEntry).id == (newItem as CostEntry).id
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
