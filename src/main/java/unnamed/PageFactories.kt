package unnamed

import androidx.fragment.app.Fragment

// The four pages of MainActivity, in page (and bottom bar) order.
object FirstPageFactory : () -> Fragment {
    override fun invoke(): Fragment = HomeFragment()
}

object SecondPageFactory : () -> Fragment {
    override fun invoke(): Fragment = AnalyticsFragment()
}

object ThirdPageFactory : () -> Fragment {
    override fun invoke(): Fragment = MonthFormatContext()
}

object FourthPageFactory : () -> Fragment {
    override fun invoke(): Fragment = SettingsFragment()
}
