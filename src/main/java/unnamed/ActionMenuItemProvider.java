/*
 * Forwards a drag gesture from a menu view to the popup that view opens, in one of two modes fixed
 * by the constructor. Variant 0 wraps an action item view and opens its submenu popup by invoking
 * the item. Variant 1 wraps an overflow button and shows or hides the presenter's overflow menu
 * directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemProvider extends ActionProviderBase {
    public final int variant;
    public final View view;

    public ActionMenuItemProvider(ActionMenuItemView actionMenuItemView) {
        super((View)actionMenuItemView);
        this.variant = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The superclass receives the anchor button while view keeps the first button; later calls
     * cast view back to the overflow button to reach its presenter.
     */
    public ActionMenuItemProvider(OverflowMenuButton button, OverflowMenuButton anchorButton) {
        super((View)anchorButton);
        this.variant = 1;
        this.view = button;
    }

    @Override
    public final ShowablePopup getPopup() {
        MenuPopup popup = null;
        switch (this.variant) {
            default: {
                MenuPopupHelper overflowPopup = ((OverflowMenuButton)this.view).presenter.overflowPopup;
                return overflowPopup != null ? overflowPopup.getMenuPopup() : popup;
            }
            // Variant 0 leaves the switch and reaches the item's popup through its callback and
            // presenter; a null at any step yields null.
            case 0: 
        }
        MenuPopupCallback callback = ((ActionMenuItemView)this.view).g0;
        if (callback != null) {
            MenuPopupHelper actionButtonPopup = ((PresenterPopupCallback)callback).menuPresenter.actionButtonPopup;
            if (actionButtonPopup != null) {
                popup = actionButtonPopup.getMenuPopup();
            }
        }
        return popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.variant) {
            default: {
                ((OverflowMenuButton)this.view).presenter.showOverflowMenu();
                return true;
            }
            // Forwarding counts as started only if invoking the item succeeds and its popup is
            // showing afterwards.
            case 0: 
        }
        ActionMenuItemView itemView = (ActionMenuItemView)this.view;
        MenuItemInvoker invoker = itemView.e0;
        if (invoker != null && invoker.invokeItem(itemView.b0)) {
            ShowablePopup popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onForwardingStopped() {
        switch (this.variant) {
            default: {
                return super.onForwardingStopped();
            }
            // Here the default branch serves variant 0. Variant 1 refuses to stop while an
            // overflow open is pending, and otherwise hides the overflow menu.
            case 1: 
        }
        MenuPresenter presenter = ((OverflowMenuButton)this.view).presenter;
        if (presenter.pendingOverflowOpen != null) {
            return false;
        }
        presenter.hideOverflowMenu();
        return true;
    }
}
