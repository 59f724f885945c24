/*
 * Writes a notification switch's new checked state into the holder's settings and saves it. The
 * kind given at construction picks the field: 0 sets enabled, 1 sets vibration, and any other
 * value sets sound. Each change copies the settings entity, stores the copy in the holder, then
 * passes it to the view model.
 */
package unnamed

import android.widget.CompoundButton
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity

class NotificationSwitchListener (
    val holder: CostsState,
    val viewModel: NotificationsSettingsViewModel,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val updated = (holder.settings as NotificationsSettingsEntity).copy(enabled = isChecked)
                // Storing the copy in the holder first means the next toggle of another switch
                // copies this change rather than overwriting it.
                holder.settings = updated
                viewModel.update(updated)
            }

            1 -> {
                val updated =
                    (holder.settings as NotificationsSettingsEntity).copy(vibration = isChecked)
                holder.settings = updated
                viewModel.update(updated)
            }

            else -> {
                val updated = (holder.settings as NotificationsSettingsEntity).copy(sound = isChecked)
                holder.settings = updated
                viewModel.update(updated)
            }
        }
    }
}
