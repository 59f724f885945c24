/*
 * Connects the confirm and cancel buttons of the confirm_popup layout, found in BasePopup's
 * content, to the two callbacks given at construction.
 */
package unnamed

import android.content.Context
import android.widget.Button
import com.telmelix.smokingtracker.R

/**
 * Yes/no popup. Each button dismisses the popup first, so its callback runs with the popup
 * already closed.
 */
class ConfirmDialogHelper(
    context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : BasePopup(context, R.layout.confirm_popup) {
    override fun onCreated() {
        // Buttons are looked up by id, so the layout must contain both ids.
        content.findViewById<Button>(R.id.button_confirm).setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        content.findViewById<Button>(R.id.button_cancel).setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
    }
}
