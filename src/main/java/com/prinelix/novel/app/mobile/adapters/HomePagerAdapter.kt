package com.prinelix.novel.app.mobile.adapters

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.app.mobile.ui.ExploreFeedFragment
import app.di.injectors.TopFeedFragment
import com.prinelix.novel.model.FeedTypeModel
import java.lang.ref.WeakReference

/**
 * Pages are built from feedTypes. An entry with isExplore set gets the explore screen; any other
 * entry gets a feed built from its api, title and category.
 */
class HomePagerAdapter(
    fragmentManager: FragmentManager,
    private val feedTypes: ArrayList<FeedTypeModel>?,
    private val feedActivity: FeedActivity
) : FragmentStatePagerAdapter(fragmentManager) {

    // Keep a reference to fragments to avoid recreation
    private val fragmentCache = SparseArray<WeakReference<Fragment>>()

    // Return the fragment for a given position, reusing a cached one when it is still alive.
    override fun getItem(position: Int): Fragment {
        // The references are weak, so cached fragments can still be collected. Entries are added
        // in instantiateItem and dropped in destroyItem.
        val cachedFragment = fragmentCache.get(position)?.get()
        if (cachedFragment != null) return cachedFragment

        // feedTypes must be non-null whenever pages exist; getCount already reports 0 for null.
        val fragment = if (feedTypes!![position].isExplore) {
            TopFeedFragment.newInstance()
        } else {
            // The last argument is true only when there is a single feed.
            ExploreFeedFragment.newInstance(
                feedTypes!![position].api,
                feedTypes!![position].title,
                feedTypes!![position].category,
                feedTypes.size < 2
            )
        }

        return fragment
    }

    // Override the destroyItem method to drop the cached fragment reference
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentCache.remove(position)
    }

    // Override the getCount method to return the total number of tabs/pages.
    override fun getCount(): Int {
        return feedTypes?.size ?: 0
    }

    // Override the getPageTitle method to return the title of a tab/page.
    override fun getPageTitle(position: Int): CharSequence {
        // A position past the end gets "Explore" instead of an index exception.
        if(position > feedTypes!!.size -1) return "Explore"
        return feedTypes[position].title
    }

    // Implement the instantiateItem method to create the fragment for a particular position.
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment

        // Cache the fragment to avoid recreation on recycling
        fragmentCache.put(position, WeakReference(fragment))

        return fragment
    }

    // Restore the saved state, ignoring any failure.
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
        }
    }

}
