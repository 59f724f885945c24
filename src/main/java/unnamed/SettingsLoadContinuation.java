/*
 * Continuation object for the suspending MainActivity.loadSettings: it carries the activity, state
 * fields and the resume label, and each resumption re-enters loadSettings with itself.
 */
package unnamed;

import android.content.SharedPreferences;

import com.telmelix.smokingtracker.MainActivity;
import com.telmelix.smokingtracker.database.entity.SettingsEntity;

public final class SettingsLoadContinuation extends Continuation2 {

    public final MainActivity activity;
    public SharedPreferences preferences;
    public SettingsEntity settings;
    public int label;
    public Object result;

    public SettingsLoadContinuation(MainActivity activity, Continuation2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so loadSettings sees it is resuming with this
        // object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.loadSettings(this.activity,this);
    }
}
