package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telmelix.smokingtracker.R;

// UI callbacks; kind selects which one runs.
public final class UiCallbackLambda implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public UiCallbackLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 0:
                // AchievementsActivity: one tab per AchievementCategory, in page order.
                tab.setText(position == 0 ? R.string.achievements_tab_smoke_free_time : R.string.achievements_tab_cigarettes_avoided);
                return;
        }
    }
}
