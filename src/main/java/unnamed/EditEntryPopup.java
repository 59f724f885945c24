/*
 * Shows a popup that edits a history entry's date, time and lent flag. When the content view is
 * created, the checkbox and pickers are filled from the entry. The confirm button then gets a
 * listener that holds the pickers, the checkbox, the callback and this popup.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.model.HistoryEntry;

import androidx.fragment.app.FragmentActivity;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;

public final class EditEntryPopup extends BasePopup {
    public final FragmentActivity context;
    public final HistoryEntry entry;
    public final Function2 listener;

    public EditEntryPopup(FragmentActivity context, HistoryEntry entry, Function2 listener) {
        super(context, R.layout.edit_popup);
        this.context = context;
        this.entry = entry;
        this.listener = listener;
    }

    @Override
    public final void onCreated() {
        View root = this.content;
        Button button = root.findViewById(R.id.button_confirm);
        CheckBox checkBox = root.findViewById(R.id.lent_checkbox);
        DatePicker datePicker = root.findViewById(R.id.date_picker);
        TimePicker timePicker = root.findViewById(R.id.time_picker);
        
        checkBox.setChecked(entry.isLent());
        // Matches the picker's 12- or 24-hour display to the device setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        LocalDateTime dateTime = entry.getCreatedAt();
        // DatePicker months are zero-based
        datePicker.updateDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
        // Only hour and minute are loaded, so seconds and finer parts of createdAt are not shown.
        timePicker.setHour(dateTime.getHour());
        timePicker.setMinute(dateTime.getMinute());

        button.setOnClickListener(new ConfirmClickListener(datePicker, timePicker, listener, checkBox, this));
    }
}
