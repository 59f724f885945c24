/*
 * Popup dismiss listener that calls onPopupDismissed on its PopupController each time the popup
 * closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener
implements PopupWindow.OnDismissListener {
    public final PopupController controller;

    public PopupDismissListener(PopupController popupController) {
        this.controller = popupController;
    }

    @Override
    public final void onDismiss() {
        this.controller.onPopupDismissed();
    }
}
