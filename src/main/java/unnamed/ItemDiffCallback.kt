package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.telmelix.smokingtracker.model.CostEntry

/** kind 1: cost entries, the same item when the ids match. Contents match by equals. */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when (kind) {
        1 -> (oldItem as CostEntry).id == (newItem as CostEntry).id
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
