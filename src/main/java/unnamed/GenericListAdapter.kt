/*
 * A RecyclerView ListAdapter for one row layout; diffCallback decides which rows change when a new
 * list is submitted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

// A list of rows inflated from layoutRes; bind fills each row from its item.
class GenericListAdapter(
    private val layoutRes: Int,
    private val bind: (View, Any?) -> Unit,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, SimpleViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Called again whenever a holder is reused, so bind must set every view it touches or a
        // row shows an old item's values.
        bind(holder.itemView, getItem(position))
    }
}
