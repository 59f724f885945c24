/*
 * Ticks a check box and hides a label once an EditText holds non-blank text, checked each time
 * that field's focus changes.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final CheckBox checkBox;
    public final EditText editText;
    public final TextView label;

    public EditTextFocusListener(EditText editText, CheckBox checkBox, TextView textView) {
        this.editText = editText;
        this.checkBox = checkBox;
        this.label = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EditText editText1 = this.editText;
        CheckBox checkBox2 = this.checkBox;
        TextView textView3 = this.label;
        // Runs on both gaining and losing focus, since the boolean is ignored. Text that
        // StringSearch.trim reduces to nothing leaves the check box and label as they were rather
        // than reversing them. Visibility 8 is View.GONE.
        if (StringSearch.trim(
            editText1.getText().toString()
        ).toString().length() > 0) {
            checkBox2.setChecked(true);
            textView3.setVisibility(8);
        }
    }
}
