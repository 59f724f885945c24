/*
 * The callback runs before the dismissal, so if it throws, the dialog stays open. The popup must
 * already have its dialog, which BasePopup creates in its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;

/**
 * Reads the pickers and the checkbox at click time, hands them to the callback and closes the
 * popup.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final Function2 callback;
    public final CheckBox checkBox;
    public final BasePopup popup;

    public ConfirmClickListener(DatePicker datePicker, TimePicker timePicker, Function2 callback, CheckBox checkBox, BasePopup popup) {
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.callback = callback;
        this.checkBox = checkBox;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // DatePicker months are zero-based
        LocalDateTime dateTime = LocalDateTime.of(datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        callback.invoke(dateTime, checkBox.isChecked());
        popup.dialog.dismiss();
    }
}
