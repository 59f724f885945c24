/*
 * Feeds ViewPager2 its pages: the page count is the list size, and position n calls the n-th
 * factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pager adapter whose pages are created by the given factories, in list order. */
class PagesAdapter(activity: FragmentActivity, private val pages: List<() -> Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    /**
     * FragmentStateAdapter expects a new fragment on each call, so a factory must not return a
     * shared instance.
     */
    override fun createFragment(position: Int): Fragment = pages[position]()
}
