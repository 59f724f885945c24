/*
 * Base for dialogs built from a layout. The constructor inflates the layout with no parent, wraps
 * it in an AlertDialog and wires an optional close button. Subclasses fill the view in onCreated,
 * which show calls on every display.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.telmelix.smokingtracker.R;

/**
 * Base of the app's popups (the dialog half of WorkRequestBuilder2): the layout is inflated and
 * becomes the dialog's whole content.
 */
public abstract class BasePopup {

    public final View content;
    public final AlertDialog dialog;

    public BasePopup(Context context, int layoutRes) {
        this.content = LayoutInflater.from(context).inflate(layoutRes, null);
        this.dialog = new AlertDialog.Builder(context).setView(content).create();

        // The close button is optional; layouts without R.id.button_close get no listener.
        View closeButton = content.findViewById(R.id.button_close);
        if (closeButton != null) {
            // The listener only dismisses. content is kept, so a later show runs onCreated again
            // on the same views, and they still hold what was set before.
            closeButton.setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * Runs the onCreated hook before showing; the background drawable is applied only when the
     * dialog has a window.
     */
    public void show() {
        onCreated();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(dialog.getContext().getDrawable(R.drawable.dialog_background));
        }
    }

    public abstract void onCreated();
}
