/*
 * Shows a vertical list of stories from a widget feed chosen by the topic id and call type passed
 * in the fragment arguments. onCreate reads the arguments and the activity-scoped view model.
 * onCreateView inflates the layout, and onViewCreated observes the feed to fill the story list,
 * build the adapter and, once, scroll to a requested show. The list's scroll position is saved in
 * onPause and put back in onResume. Pull-to-refresh only hides the spinner after a delay.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PopularBooksBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.TopShowsAdapter
import com.prinelix.novel.app.models.PromotionFeedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus

class PopularFeedFragment : BaseFragment() {
    private lateinit var popularRv: RecyclerView

    /**
     * Shared with the adapter and findShowIndex; it is cleared and refilled on each usable feed
     * emission.
     */
    private var stories = arrayListOf<StoryModel>()
    private var adapter: TopShowsAdapter? = null

    private var _binding: PopularBooksBinding? = null
    private var feedTypeModel: PopularFeedTypeModel? = null
    private var activity: FeedActivity? = null

    /**
     * Held in memory only: it is set in onPause and read in onResume.
     */
    private var layoutManagerState: Parcelable? = null
    private val layoutManagerStateKey = "LAYOUT_MANAGER_STATE"

    /**
     * defaultTab and scrollToShowId form a one-shot scroll request that is emptied after it is
     * used.
     */
    private var defaultTab: String? = ""
    private var scrollToShowId: String? = ""
    private var source: String? = ""
    private var topSource: TopSourceModel? = null

    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    val binding get() = this._binding!!

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a FeedActivity.
        if(context is FeedActivity) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing arguments leave these fields null, and a null feedTypeModel means onViewCreated
        // requests no feed.
        feedTypeModel = arguments?.getSerializable("type_model") as PopularFeedTypeModel?
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        defaultTab = arguments?.getString("default_tab")
        scrollToShowId = arguments?.getString("scroll_to")
        source = arguments?.getString("source")
        topSource = arguments?.getSerializable("top_source") as TopSourceModel?
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PopularBooksBinding.inflate(inflater, container, false)
        EventBus.getDefault().post(ScreenOpenedEvent())

        popularRv = binding.popularRv
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        layoutManagerState = popularRv.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after at least one pause has saved a state. It reattaches the latest adapter
        // and a layout manager if they are missing, then restores the scroll position.
        if (layoutManagerState != null) {
            if (adapter != null) popularRv.adapter = adapter
            if (popularRv.layoutManager == null) popularRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            if (popularRv.layoutManager != null) popularRv.layoutManager?.onRestoreInstanceState(layoutManagerState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.crimson500))
        // Refreshing does not reload the feed; it only stops the spinner.
        binding.refreshLayout.setOnRefreshListener { stopRefreshWithDelay() }

        feedTypeModel?.let { typeModel ->
            exploreViewModel.getWidgetFeed(typeModel.topicId, 0, typeModel.callType).observe(viewLifecycleOwner) {
                // The layout manager is created lazily on the first emission.
                if (popularRv.layoutManager == null) popularRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                val listing = it as PromotionFeedModel
                // Only the first widget's entities are used. A null or empty result, or a first
                // widget with null or empty entities, leaves the current list as it is.
                if (listing.result != null && listing.result!!.isNotEmpty()) {
                    if ((listing.result!![0] as WidgetModel?)!!.entities == null) return@observe
                    if (listing.result!![0].entities!!.isEmpty()) return@observe

                    stories.clear()
                    for (models in listing.result!![0].entities!!) {
                        if (models != null) {
                            // Each non-null entity's data is cast to StoryModel, and any other
                            // type throws.
                            val model = models.data as StoryModel
                            stories.add(model)
                        }
                    }

                    adapter = TopShowsAdapter(requireActivity(), stories, exploreViewModel, feedTypeModel?.tabTitle, source, topSource)
                    // An adapter already on the list is kept here; a newer one is attached in
                    // onResume.
                    if (popularRv.adapter == null) popularRv.adapter = adapter
                    binding.progressBar.visibility = View.GONE

                    // Scroll once to the requested show when this tab is the default one
                    if (!TextUtils.isEmpty(defaultTab) && defaultTab == feedTypeModel!!.topicId &&
                            !TextUtils.isEmpty(scrollToShowId) && findShowIndex(scrollToShowId) >= 0) {
                        (popularRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(findShowIndex(scrollToShowId), 400)
                        // Clearing both fields makes the scroll happen once. For example, if
                        // defaultTab equals the topicId "x" and the show is at index 5, the list
                        // scrolls to 5 with a 400 px offset, and later emissions do not scroll.
                        scrollToShowId = ""
                        defaultTab = ""
                    }
                }
            }
        }

        // Each emitted pair is passed on with its first and second values.
        exploreViewModel.getTopSourceStories().observe(viewLifecycleOwner) { mediaSourceList ->
            handleTopSourceStories(mediaSourceList.first, mediaSourceList.second)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun stopRefreshWithDelay() {
        // The delay is 1000 ms, and the callback is posted on the refresh layout.
        binding.refreshLayout.postDelayed({
            stopRefreshing()
        }, 1000)
    }

    private fun stopRefreshing() {
        // Uses _binding, so a callback that fires after onDestroyView does nothing instead of
        // throwing.
        _binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * Linear search that returns the first match, or -1 for a null or absent id. For example, ids
     * [a, b, c] with "b" give 1.
     */
    fun findShowIndex(showId: String?): Int {
        if (showId == null) return -1
        val numStories = stories.size
        val searchResult =
                (0 until numStories)
                        .firstOrNull { stories[it].showId == showId }
        return searchResult ?: -1
    }

    companion object
}
