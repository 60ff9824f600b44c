/*
 * Serves a two-page tag feed pager: page 0 "Popular" and page 1 "New Releases", each a vertical
 * RecyclerView driven by a RelatedShowAdapter over a list kept here. The update methods clear and
 * refill the same list instance given to each inner adapter, then notify it. Only the popular page
 * loads more results: once setPopularFeed supplies a feed, its scroll listener requests the next
 * page for the currently selected tags and appends it. isLoading keeps a second request from
 * starting while one is pending.
 */
package com.prinelix.novel.app.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.prinelix.novel.R
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.TagFeedResponseModel
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.TagFeedPagerRowBinding
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel

class TagFeedPagerAdapter(
    private val context: Context,
    val observeScope: LifecycleOwner,
    private val exploreViewModel: ExploreViewModel,
    val genericViewModel: LibraryViewModel,
    val selectedTagsProvider: SelectedTagsProvider,
    private val source: String
) : PagerAdapter() {

    /**
     * Read again at every page request, so tag changes apply to the next load.
     */
    interface SelectedTagsProvider {
        fun getSelectedTags(): List<String?>
    }

    /**
     * Holds the paging cursor in nextPtr, where -1 means no more pages; while it is null the
     * scroll listener does nothing.
     */
    private var popularFeed: TagFeedResponseModel? = null
    /**
     * Set true when a request starts and cleared only when a non-empty page arrives.
     */
    var isLoading = false

    private var popularAdapter: RelatedShowAdapter? = null
    private var newReleasesAdapter: RelatedShowAdapter? = null
    private var popularRecyclerView: RecyclerView? = null
    private var newReleasesRecyclerView: RecyclerView? = null

    /**
     * The same instances are passed to each RelatedShowAdapter, so refill them in place rather
     * than reassigning them.
     */
    private val popularShows = ArrayList<Any>()
    private val newReleasesShows = ArrayList<Any>()

    // Loads the next page of popular shows when the list nears its end
    private val popularScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val feed = popularFeed ?: return

            // Only downward scrolls with pages remaining and no request in flight are considered.
            if (dy > 0 && feed.nextPtr != -1 && !isLoading) {
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // Loads when the last visible row is within five of the end: 6 visible, first
                // visible 10 and total 20 gives 21 ≥ 20, so it loads; with total 30 it does not.
                if (visibleItemCount + pastVisibleItems + 5 >= totalItemCount) {
                    isLoading = true

                    popularFeed?.nextPtr?.let { nextPtr ->
                        if (nextPtr != -1) {
                            // Joins the selected tags into one comma-separated string and requests
                            // the page at nextPtr with a fixed sort key.
                            val tags = CommonLib.commaSeperatedList(selectedTagsProvider.getSelectedTags())
                            (genericViewModel.fetchTagBooks(tags, nextPtr, "trending_v2") as LiveData<TagFeedResponseModel?>)
                                .observe(observeScope) { response ->
                                    if (response?.listOfShow != null && response.listOfShow.isNotEmpty()) {
                                        // A non-empty page advances the cursor, reopens loading
                                        // and appends to the shared list before a full refresh.
                                        popularFeed!!.nextPtr = response.nextPtr
                                        isLoading = false
                                        popularShows.addAll(response.listOfShow)
                                        popularAdapter?.notifyDataSetChanged()
                                    } else {
                                        // A null or empty reply marks the end, so later scrolls
                                        // stop at the nextPtr check.
                                        popularFeed!!.nextPtr = -1
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * The new releases page registers this listener, which ignores scrolls.
     */
    private class NoOpScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    private val noOpScrollListener = NoOpScrollListener()

    /**
     * Each call makes a new inner adapter and RecyclerView and stores them, so updatePopularShows
     * notifies the latest page.
     */
    private fun createPopularView(container: ViewGroup, inflater: LayoutInflater): View {
        val binding = TagFeedPagerRowBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        popularRecyclerView = binding.pagerList
        popularAdapter = RelatedShowAdapter(context, popularShows as List<StoryModel>, exploreViewModel, source)
        popularRecyclerView?.layoutManager = LinearLayoutManager(context)
        popularRecyclerView?.adapter = popularAdapter

        // Removing first leaves at most one registration of the shared listener on this view.
        popularRecyclerView?.removeOnScrollListener(popularScrollListener)
        popularRecyclerView?.addOnScrollListener(popularScrollListener)

        // PagerAdapter requires instantiateItem to add its own view; the returned view is the page
        // key.
        container.addView(binding.root)
        return binding.root
    }

    private fun createNewReleasesView(container: ViewGroup, inflater: LayoutInflater): View {
        val binding = inflater.inflate(
            R.layout.tag_feed_pager_adapter_row, container, false
        )
        newReleasesRecyclerView = binding.findViewById(R.id.tag_feed_rv)
        newReleasesAdapter = RelatedShowAdapter(context, newReleasesShows as List<StoryModel>, exploreViewModel, source)
        newReleasesRecyclerView?.layoutManager = LinearLayoutManager(context)
        newReleasesRecyclerView?.adapter = newReleasesAdapter

        newReleasesRecyclerView?.removeOnScrollListener(noOpScrollListener)
        newReleasesRecyclerView?.addOnScrollListener(noOpScrollListener)

        container.addView(binding)
        return binding
    }

    /**
     * The page key is the view itself, so identity is the check.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 is titled "New Releases".
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "Popular" else "New Releases"
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        return if (position == 0) {
            createPopularView(container, inflater)
        } else {
            createNewReleasesView(container, inflater)
        }
    }

    /**
     * The adapter and RecyclerView fields keep pointing at the removed page until it is created
     * again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    fun getPopularFeed(): TagFeedResponseModel? = popularFeed

    /**
     * Paging starts only after this is set; a new feed replaces the cursor.
     */
    fun setPopularFeed(feed: TagFeedResponseModel?) {
        this.popularFeed = feed
    }

    fun setNewReleasesFeed(feed: TagFeedResponseModel?) {
        this.newReleasesFeed = feed
    }

    private var newReleasesFeed: TagFeedResponseModel? = null

    /**
     * Works before the page exists: the list fills now and the adapter created later reads it.
     */
    fun updatePopularShows(showList: List<Any>) {
        popularShows.clear()
        popularShows.addAll(showList)
        popularAdapter?.notifyDataSetChanged()
    }

    fun updateNewReleases(showList: List<Any>) {
        newReleasesShows.clear()
        newReleasesShows.addAll(showList)
        newReleasesAdapter?.notifyDataSetChanged()
    }
}
