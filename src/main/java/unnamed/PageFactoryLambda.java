/*
 * A FragmentProvider whose kind, fixed at construction, picks which fragment invoke builds; each
 * call returns a new instance.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

// Page factories; kind selects the page.
public final class PageFactoryLambda implements FragmentProvider {
    public final int kind;
    public final Object owner;

    /**
     * The byte kind widens to the int field, and owner stays null.
     */
    public PageFactoryLambda(byte kind) {
        this(null, kind);
    }

    public PageFactoryLambda(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Fragment invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                // AchievementsActivity, one page per AchievementCategory index.
                AchievementsFragment fragment = new AchievementsFragment();
                Bundle arguments = new Bundle();
                // The kind itself, 0 or 1, becomes the fragment's achievement_type argument.
                arguments.putInt("achievement_type", this.kind);
                fragment.setArguments(arguments);
                return fragment;
            case 8:
                // StatisticsActivity tab 0.
                return new StatisticsBasicFragment();
            // Every kind other than 0, 1 and 8 falls through to ForecastFragment.
            default:
                // 9: StatisticsActivity tab 1.
                return new ForecastFragment();
        }
    }
}
