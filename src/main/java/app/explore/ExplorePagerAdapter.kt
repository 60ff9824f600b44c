/*
 * Supplies a ViewPager2 with a fixed array of fragments, one page per entry, and returns the
 * instance stored at each index.
 */
package app.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ExplorePagerAdapter(fragmentManager: FragmentActivity, private val fragments: Array<Fragment>) : FragmentStateAdapter(fragmentManager) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
