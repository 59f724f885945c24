/*
 * Handles list item clicks by storing the clicked position as the selected index in the holder's
 * costs settings and passing the updated settings to the callback.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.telmelix.smokingtracker.database.entity.SettingsEntity

internal class SettingsItemClickListener(private val holder: CostsViewHolder, private val callback: OnCostsSettingsChangedListener) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Throws ClassCastException unless costsSettings is a SettingsEntity.
        val updated = (holder.costsSettings as SettingsEntity).copy(selectedIndex = position)
        holder.costsSettings = updated
        callback.onCostsSettingsChanged(updated)
    }
}
