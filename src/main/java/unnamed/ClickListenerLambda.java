/*
 * Click listener whose switch has only a default branch, so every kind finishes target as an
 * Activity. A target of any other type throws ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

// Click listeners; kind selects which one runs.
public final class ClickListenerLambda implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // 1: AchievementsActivity, 8: StatisticsActivity back buttons.
                ((Activity) this.target).finish();
        }
    }
}
