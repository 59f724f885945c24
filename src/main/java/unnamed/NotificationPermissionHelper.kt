/*
 * Wraps the runtime notification permission check and request for one activity. Callers read
 * hasPermission, set resultCallback, then call permissionLauncher.launch. The launcher forwards
 * the user's answer to whatever callback is set at that moment and drops it when none is.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission. Created with its activity (before onCreate), so the
 * launcher is registered in time; the answer goes to resultCallback.
 */
class NotificationPermissionHelper(private val activity: ComponentActivity) {
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { resultCallback?.invoke(it) }

    /** Before Android 13 notifications need no runtime permission. */
    fun hasPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}
