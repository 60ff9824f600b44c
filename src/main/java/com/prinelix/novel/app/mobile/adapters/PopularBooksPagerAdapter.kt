/*
 * Supplies one feed fragment per PopularFeedTypeModel to a pager and picks the fragment class from
 * each model's requestEntityType. instantiateItem records each fragment it returns in a
 * position-keyed map of weak references, and destroyItem drops that entry. getItem returns a
 * still-live cached fragment before building a new one. New fragments receive the source name, id
 * and screen; only the non-user variant also gets topSourceModel.
 */
package com.prinelix.novel.app.mobile.adapters

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.prinelix.novel.app.mobile.ui.PopularFeedFragment2
import com.prinelix.novel.app.mobile.ui.PopularFeedFragment3
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import java.lang.ref.WeakReference

class PopularBooksPagerAdapter(private val fragmentManager: FragmentManager,
                               private val fragments: List<PopularFeedTypeModel>?,
                               private val sourceName: String?,
                               private val sourceId: String?, private val sourceScreen: String?,
                               private val topSourceModel: TopSourceModel?
) : FragmentStatePagerAdapter(fragmentManager) {

    private val weakFragments = SparseArray<WeakReference<Fragment>>()
    override fun getItem(position: Int): Fragment {
        val weakFragment = weakFragments[position]
        val fragment = weakFragment?.get()

        // Example: if fragments[2].requestEntityType is "user", position 2 gets
        // PopularFeedFragment3. A null type or any other value falls through to
        // PopularFeedFragment2.
        if (fragment == null) {

            return if (fragments?.get(position)?.requestEntityType != null && fragments[position].requestEntityType == "user") {
                PopularFeedFragment3.newInstance(fragments[position], sourceName, sourceId, sourceScreen)
            } else {
                PopularFeedFragment2.newInstance(fragments!![position], sourceName, sourceId, sourceScreen, topSourceModel)
            }
        } else {
            return fragment
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        weakFragments.remove(position)
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments!![position].tabTitle
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class may return a fragment it already holds instead of calling getItem, so the
        // weak map tracks the fragment actually in use at this position.
        val fragment = super.instantiateItem(container, position) as Fragment
        weakFragments.put(position, WeakReference(fragment))
        return fragment
    }

    // Swallows any exception raised while restoring the saved pager state
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            println(e)
        }
    }
}
