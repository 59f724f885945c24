/*
 * One function object serves three popup callbacks on the settings page, with the case fixed at
 * construction by kind. Saves run as coroutines in the fragment's lifecycleScope, so they are
 * cancelled if the fragment is destroyed first.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.launch

/**
 * The settings page's popup callbacks, selected by [kind]: 3 saves a changed settings row, 4 a
 * changed notification settings row, 5 keeps the upload popup's file line for the picked name.
 */
class NotificationsSettingsViewModel(val fragment: SettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> fragment.lifecycleScope.launch {
                SettingsViewModel(fragment, value as SettingsEntity, 0).invoke(this)
            }
            4 -> fragment.lifecycleScope.launch {
                fragment.notificationsSettingsRepository.notificationsSettingsDao.update(value as NotificationsSettingsEntity)
            }
            else -> fragment.selectedFileText = value as TextView
        }
    }
}
