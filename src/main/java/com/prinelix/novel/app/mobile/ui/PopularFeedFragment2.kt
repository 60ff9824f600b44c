/*
 * Shows one feed tab as a vertical list of novels that loads page by page. The topic and call type
 * come from the fragment arguments that newInstance builds. After the view is created, refreshFeed
 * resets to page 1 and fetchFeed observes the view model for that page. onFeedLoaded appends the
 * results and, once, scrolls to a requested book. The inner scroll listener requests later pages
 * and shares the page, loading and lastPage fields with the fragment, while pull-to-refresh clears
 * the adapter and starts again from page 1.
 */
package com.prinelix.novel.app.mobile.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.PopularNovelAdapter
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.NovelChartModel
import com.prinelix.novel.model.PopularFeedTypeModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.TopSourceModel
import app.databinding.PopularBooksBinding
import app.events.MiniPlayerCrossedEvent
import app.events.ScreenOpenedEvent
import app.viewmodel.ExploreViewModel

class PopularFeedFragment2 : BaseFragment(){
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var _binding: PopularBooksBinding? = null
    private var feedTypeModel: PopularFeedTypeModel? = null
    private lateinit var popularRv: RecyclerView
    private var items: ArrayList<ExitRecommendationData.ExitBookModelData> = ArrayList(0)
    private var layoutState: Parcelable? = null
    private val layoutStateKey = "LAYOUT_MANAGER_STATE"
    /**
     * True while a next-page request is in flight, so the scroll listener does not start another
     * one.
     */
    private var loading = false
    /**
     * Set once a response has no next cursor and reset by refreshFeed, which lets scrolling
     * request pages again.
     */
    private var lastPage = false
    private var adapter: PopularNovelAdapter? = null
    private var defaultTab: String? = ""
    private var scrollToId: String? = ""
    private var source: String? = ""
    /**
     * One-based number of the most recently requested page: refreshFeed sets it to 1 and
     * loadMoreItems increments it before each request.
     */
    private var page = 1
    private var feedActivity: FeedActivity? = null
    private var topSourceModel: TopSourceModel? = null

    /**
     * Arguments are read before super.onCreate; a missing key gives null, because each cast is to
     * a nullable type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = arguments
        feedTypeModel = bundle?.getSerializable("type_model") as PopularFeedTypeModel?
        exploreViewModel = ViewModelProvider(requireActivity()).get(ExploreViewModel::class.java)
        defaultTab = arguments?.getString("default_tab")
        source = arguments?.getString("source")
        scrollToId = arguments?.getString("scroll_to")
        topSourceModel = arguments?.getSerializable("top_source") as TopSourceModel?
        super.onCreate(savedInstanceState)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Logs only when the tab becomes visible and a feed model was supplied, passing the tab
        // title as both the screen and the module name.
        if (menuVisible && feedTypeModel!=null) {
            logScreenLoad(feedTypeModel?.tabTitle, feedTypeModel?.tabTitle)
        }
    }

    fun requireBinding(): PopularBooksBinding {
        return _binding!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FeedActivity) {
            feedActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PopularBooksBinding.inflate(inflater, container, false)
        // Posted each time a new view is created, not once per fragment instance.
        EventBus.getDefault().post(ScreenOpenedEvent())
        popularRv = requireBinding().popularRv
        return requireBinding().root
    }

    override fun onPause() {
        super.onPause()
        // Captures the list's scroll position from the layout manager each time the fragment
        // pauses.
        layoutState = popularRv.layoutManager?.onSaveInstanceState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().refreshLayout.setColorSchemeColors(resources.getColor(R.color.crimson500))
        setupRecyclerView()
        requireBinding().refreshLayout.setOnRefreshListener { onRefresh() }
        // Runs after setupRecyclerView so that the adapter exists before the first results arrive.
        refreshFeed()
        exploreViewModel.getTopSourceStories()
            .observe(viewLifecycleOwner) { mediaSourceList: Pair<List<StoryModel?>, TopSourceModel?> ->
                onMediaSourcesLoaded(
                    mediaSourceList
                )
            }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun onMediaSourcesLoaded(mediaSourceList: Pair<List<StoryModel?>, TopSourceModel?>) {
        handleTopSourceStories(mediaSourceList.first, mediaSourceList.second)
    }

    private fun refreshFeed() {
        // Without a feed model no request is made and the list stays empty.
        if (feedTypeModel == null) {
            return
        }
        lastPage = false
        page = 1
        fetchFeed()
    }

    private fun fetchFeed() {
        // The observer is tied to the view lifecycle, and each result is cast to NovelChartModel,
        // so any other result type throws ClassCastException.
        exploreViewModel.getFeedWidgets(feedTypeModel!!.topicId, 0, feedTypeModel!!.callType, page)
            .observe(viewLifecycleOwner) { feedWidgetModel -> onFeedLoaded(feedWidgetModel as NovelChartModel) }
    }

    private fun onFeedLoaded(feedWidgetModel: NovelChartModel) {

        // The observer is bound to the view's lifecycle. The binding check still prevents
        // touching views that no longer exist.
        if (_binding!=null) {
            requireBinding().refreshLayout.isRefreshing = false

            // setupRecyclerView normally sets the layout manager already; one is created here only
            // if it is missing.
            if (popularRv.layoutManager == null) {
                popularRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            if (feedWidgetModel.result != null) {
                // A missing or empty entity list leaves the adapter and the progress bar as they
                // were.
                if (feedWidgetModel.result?.entities.isNullOrEmpty())
                    return

                feedWidgetModel.result?.entities?.let { adapter?.addNovels(it) }

                _binding?.progressBar?.visibility = View.GONE
                // The scroll happens at most once: scrollToId is cleared after a match, so later
                // pages do not scroll again. If no match is found, the id stays set and the next
                // loaded page tries again.
                if (!TextUtils.isEmpty(scrollToId)) {
                    val showPosition = findShowPosition(scrollToId)
                    if (showPosition >= 0) {
                        val linearLayoutManager = popularRv.layoutManager as LinearLayoutManager
                        // Places the matched row 400 pixels below the top edge of the list.
                        linearLayoutManager.scrollToPositionWithOffset(showPosition, 400)
                        scrollToId = ""
                        defaultTab = ""
                    }
                }
            }
        }

    }

    /**
     * Linear search over the adapter's novels by bookId. For ids [a, b, c] and showId "b" it
     * returns 1, and it returns -1 for a null id or no match. It requires the adapter that
     * setupRecyclerView creates.
     */
    fun findShowPosition(showId: String?): Int {
        if (showId == null) {
            return -1
        }
        val list = adapter?.getNovels()
        for (i in 0 until list!!.size) {
            if (list[i].bookId == showId) {
                return i
            }
        }
        return -1
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {}
    private fun attachScrollListener() {
        // Must run after the layout manager is set, because PaginationScrollListener receives it
        // cast to LinearLayoutManager.
        val popularFeedScrollListener = PopularFeedScrollListener(popularRv.layoutManager)
        popularRv.addOnScrollListener(popularFeedScrollListener)
    }

    private fun setupRecyclerView() {
        // The layout manager is set before attachScrollListener, which reads it.
        popularRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = PopularNovelAdapter(
            activity,
            exploreViewModel,
            feedTypeModel?.tabTitle,
            source,
            topSourceModel
        )
        popularRv.adapter = adapter
        attachScrollListener()
    }

    private fun onRefresh() {
        // Clearing first keeps page 1 from being appended after the items that are already shown.
        adapter?.clear()
        refreshFeed()
    }

    fun logScreenLoad(screenName: String?, moduleName: String?) {
        val attributes = mutableMapOf<String, String>()
        // A null name is stored as the literal text "null", so every map value is non-null.
        attributes["screen_name"] = screenName ?: "null"
        attributes["module_name"] = moduleName ?: "null"
        exploreViewModel.fireBaseEventUseCase.logEvent("screen_load", attributes)
    }

    /**
     * An inner class, so it reads and writes the fragment's page, loading and lastPage fields
     * directly.
     */
    inner class PopularFeedScrollListener(layoutManager: RecyclerView.LayoutManager?) :
        PaginationScrollListener(layoutManager as LinearLayoutManager) {
        override fun isLastPage(): Boolean {
            return lastPage
        }

        override fun isLoading(): Boolean {
            return loading
        }

        override fun loadMoreItems() {

            // Set before the request so that further scroll events are ignored until the response
            // arrives.
            loading = true
            _binding?.progressBar?.visibility = View.VISIBLE
            // After a refresh the page is 1, so the first scroll load requests page 2.
            page++

            exploreViewModel.getFeedWidgets(
                feedTypeModel?.topicId,
                0,
                feedTypeModel?.callType,
                page
            )
                .observe(requireActivity()) { feedWidget ->
                    val feedWidgetModel = feedWidget as NovelChartModel
                    // This observer is tied to the activity rather than the view, so it can fire
                    // after onDestroyView; the binding is therefore accessed with null checks.
                    loading = false
                    _binding?.progressBar?.visibility = View.GONE
                    // An empty next cursor means there are no further pages
                    if (feedWidgetModel.result?.next.isNullOrEmpty()) {
                        lastPage = true
                    }
                    if (feedWidgetModel.result != null) {
                        // An empty page still clears loading and can set lastPage, but it adds
                        // nothing to the list.
                        if (!feedWidgetModel.result?.entities.isNullOrEmpty()) {
                            adapter?.addNovels(feedWidgetModel.result?.entities ?: emptyList())
                        }
                    }
                }
        }

    }

    companion object{
        /**
         * The bundle keys must match the ones onCreate reads; a null scrollToId or topSourceModel
         * is stored as null.
         */
        fun newInstance(feedTypeModel: PopularFeedTypeModel, default_tab:String?,scrollToId:String?,source: String?,topSourceModel: TopSourceModel?) =
            PopularFeedFragment2().apply {
                 arguments = Bundle().apply {
                     putSerializable("type_model", feedTypeModel)
                     putString("source", source)
                     putString("scroll_to", scrollToId)
                     putSerializable("top_source", topSourceModel)
                }
            }
    }
}
