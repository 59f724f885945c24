package unnamed;

import androidx.fragment.app.Fragment;

// Page factories; kind selects the page.
public final class PageFactoryLambda implements FragmentProvider {
    public final int kind;

    public PageFactoryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        switch (this.kind) {
            case 8:
                // StatisticsActivity tab 0.
                return new StatisticsBasicFragment();
            default:
                // 9: StatisticsActivity tab 1.
                return new ForecastFragment();
        }
    }
}
