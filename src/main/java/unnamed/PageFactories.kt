/*
 * Each object is a FragmentProvider that builds a new page fragment on every call, one object per
 * MainActivity page.
 */
package unnamed

import androidx.fragment.app.Fragment

// The four pages of MainActivity, in page (and bottom bar) order.
object FirstPageFactory : FragmentProvider {
    override fun invoke(): Fragment = HomeFragment()
}

object SecondPageFactory : FragmentProvider {
    override fun invoke(): Fragment = AnalyticsFragment()
}

object ThirdPageFactory : FragmentProvider {
    override fun invoke(): Fragment = MonthFormatContext()
}

object FourthPageFactory : FragmentProvider {
    override fun invoke(): Fragment = SettingsFragment()
}
