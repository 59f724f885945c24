package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.notificationSettingsUpdate(
    context: SettingsFragment
) {
    val ctx = context.requireContext()

    // Without permission to post notifications, send the user to the system settings instead
    if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.requireContext().packageName)
        context.startActivity(intent)
        return
    }

    val activity = context.requireActivity()

    // A settings row must exist, or !! throws. costsPopupUpdate instead tolerates a missing row.
    val settings: SettingsEntity = context.settingsRepository.settingsDao.get()!!

    val notifications: NotificationsSettingsEntity =
        context.notificationsSettingsRepository.notificationsSettingsDao.get()!!

    val onSettingsChanged = NotificationsSettingsViewModel(context, 3)
    val onNotificationsChanged = NotificationsSettingsViewModel(context, 4)

    // Argument order follows the constructor: entities first, then the notifications callback and
    // the settings callback.
    val popup = PopupController(
        activity,
        notifications,
        settings,
        onNotificationsChanged,
        onSettingsChanged
    )

    popup.show()
}

suspend fun CoroutineScope.costsPopupUpdate(context: SettingsFragment) {
    val activity = context.requireActivity()

    val costsRepo = context.costsRepository

    val settings: SettingsEntity? = context.settingsRepository.settingsDao.get()
    // Falls back to a fixed symbol when there is no settings row or no currency.
    val currency = settings?.currency ?: "\u20ac"

    val popup = CostsPopup(activity, currency, costsRepo)
    popup.show()
}
