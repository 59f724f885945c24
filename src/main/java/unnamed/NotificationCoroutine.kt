/*
 * Opens settings popups from a SettingsFragment inside a coroutine. notificationSettingsUpdate
 * first checks whether the app may post notifications. If it may not, it opens this package's
 * system notification settings page and stops. Otherwise it loads the current settings and
 * notification settings rows and shows a PopupController wired with two callbacks built from the
 * fragment. costsPopupUpdate reads the settings row only for its currency symbol and shows a
 * CostsPopup backed by the fragment's costs repository.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.notificationSettingsUpdate(
    fragment: SettingsFragment
) {
    val context = fragment.requireContext()

    // Without permission to post notifications, send the user to the system settings instead
    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
        fragment.startActivity(intent)
        return
    }

    val activity = fragment.requireActivity()

    // Both rows must exist here; !! throws NullPointerException if either DAO returns null.
    val settings: SettingsEntity = fragment.settingsRepository.settingsDao.get()!!

    val notifications: NotificationsSettingsEntity =
        fragment.notificationsSettingsRepository.notificationsSettingsDao.get()!!

    // In PopupController, the instance built with 4 receives every edited notification-settings
    // copy, and the one built with 3 receives every edited settings copy.
    val onSettingsChanged = NotificationsSettingsViewModel(fragment, 3)
    val onNotificationsChanged = NotificationsSettingsViewModel(fragment, 4)

    val popup = PopupController(
        activity,
        notifications,
        settings,
        onNotificationsChanged,
        onSettingsChanged
    )

    popup.show()
}

suspend fun CoroutineScope.costsPopupUpdate(fragment: SettingsFragment) {
    val activity = fragment.requireActivity()

    val costsRepo = fragment.costsRepository

    val settings: SettingsEntity? = fragment.settingsRepository.settingsDao.get()
    // A missing settings row or null currency falls back to a fixed symbol instead of failing.
    val currency = settings?.currency ?: "\u20ac"

    val popup = CostsPopup(activity, currency, costsRepo)
    popup.show()
}
