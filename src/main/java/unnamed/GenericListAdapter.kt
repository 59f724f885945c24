package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

// A list of rows inflated from layoutRes; bind fills each row from its item.
class GenericListAdapter(
    private val layoutRes: Int,
    private val bind: (View, Any?) -> Unit,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, GenericListAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder.itemView, getItem(position))
    }
}
