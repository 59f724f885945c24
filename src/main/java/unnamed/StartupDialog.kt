/*
 * A popup inflated from startup_popup through BasePopup; its onCreated adds nothing beyond the
 * layout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.telmelix.smokingtracker.R

/** The popup MainActivity shows at start when StartupState.showDialog is set. */
class StartupDialog(context: Context, private val host: Activity) : BasePopup(context, R.layout.startup_popup) {
    override fun onCreated() {}
}
