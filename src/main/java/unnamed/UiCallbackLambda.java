/*
 * Acts both as a TabLayoutMediator tab strategy and as a navigation bar listener. For kind 0 or
 * 12, onConfigureTab gives position 0 the first title and every other position the second; any
 * other kind leaves the tab untitled. onNavigationItemSelected does not look at kind, and it needs
 * target to be a BaseActivity whose binding is an ActivityMainBinding, otherwise the casts throw
 * ClassCastException.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telmelix.smokingtracker.R;

// UI callbacks; kind selects which one runs.
public final class UiCallbackLambda implements TabLayoutMediator.TabConfigurationStrategy, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    /**
     * The byte widens to int, and target stays untyped until a navigation item is picked.
     */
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
            case 12:
                // StatisticsActivity: basic statistics, then the forecast.
                tab.setText(position == 0 ? R.string.statistics_tab_basic : R.string.statistics_tab_forecast);
                return;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // 6: MainActivity's bottom bar shows the page of the picked item (menu order is page
        // order), without animation.
        ActivityMainBinding binding = (ActivityMainBinding) ((BaseActivity) this.target).binding;
        Menu menu = binding.bottomNavigation.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            if (menu.getItem(index).getItemId() == item.getItemId()) {
                binding.viewPager.setCurrentItem(index, false);
            }
        }
        // Returning true tells the bar to show the picked item as selected.
        return true;
    }
}
