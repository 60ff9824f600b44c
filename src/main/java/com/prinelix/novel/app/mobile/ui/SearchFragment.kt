/*
 * Shows search results for a query that another screen places in the activity-scoped
 * BundleViewModel under "ARGS_FRAGMENT_SEARCH". onCreate reads those arguments and obtains the
 * view models, so it must run before onCreateView, which uses them. onCreateView fills the search
 * box and schedules a debounced search on a main-thread Handler. The runnable asks
 * SearchViewModel2 to load. Results come back through searchHistoryLiveData and reach the adapter
 * only when their query still matches the box text. While the view exists the player is hidden via
 * PlayerVisibilityEvent(false), and onDestroyView posts true again.
 */
package com.prinelix.novel.app.mobile.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundle.BundleViewModel
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.SearchResultsAdapter
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.TopSourceModel
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import app.share.hide
import app.share.show
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel2

class SearchFragment : BaseFragment() {

    private lateinit var searchViewModel: SearchViewModel2
    private lateinit var genericViewModel: LibraryViewModel
    private lateinit var bundleViewModel: BundleViewModel

    private var searchBox: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    private var query: String? = null
    private var backButton: ImageView? = null
    private var adapter: SearchResultsAdapter? = null
    private var clearQuery: View? = null

    private var autoSuggested: String? = null
    private var type: String? = null
    private var queryType: String? = null
    private var topSourceModel: TopSourceModel? = null
    private var handler: Handler? = null
    /**
     * Fields are read when the runnable fires, not when it is scheduled, so the latest query and
     * type are used. If the view is already gone, view is null and no load is posted.
     */
    private val searchRunnable = Runnable {
        progressBar?.show()
        // Only the exact string "Yes" gives true; null or any other value gives false.
        val autoSuggested = this@SearchFragment.autoSuggested == "Yes"
        view?.post {
            searchViewModel.loadSearchPage(query, autoSuggested, queryType)
        }
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
    }

    /**
     * asMap wraps the whole Args object under the same key that onCreate reads back from
     * BundleViewModel.
     */
    data class Args(
        val query: String?,
        val autoSuggested: String?,
        val type: String?,
        val queryType: String?,
        val topSourceModel: TopSourceModel?
    ) {
        fun asMap(): Map<String, Any> {
            val map = HashMap<String, Any>()
            map["ARGS_FRAGMENT_SEARCH"] = this
            return map
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when the base onCreate runs.
        screenName = "16"
        super.onCreate(savedInstanceState)
        bundleViewModel = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)

        handler = Handler()

        // When nothing is stored under the key, the cast yields null and every argument field
        // stays null.
        val argsMap = bundleViewModel.get("ARGS_FRAGMENT_SEARCH") as Args?
        argsMap?.let {
            query = it.query
            autoSuggested = it.autoSuggested
            type = it.type
            queryType = it.queryType
            topSourceModel = it.topSourceModel
        }

        // The search view model is scoped to this fragment. The explore and library view models
        // come from the activity, so other screens in that activity share them.
        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel2::class.java)
        exploreViewModel =
            ViewModelProviders.of(activity, viewModelFactory).get(ExploreViewModel::class.java)
        genericViewModel =
            ViewModelProviders.of(activity).get(LibraryViewModel::class.java)

        topSourceModel?.screenName = "search_results"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // When canShowContent is true, the base view is returned and none of the setup below runs:
        // no observers, no search and no player event.
        if (super.canShowContent()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        EventBus.getDefault().post(ScreenOpenedEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))


        val view = inflater.inflate(R.layout.search_fragment, null)

        recyclerView = view.findViewById(R.id.searches)
        setupAdapter()

        progressBar = view.findViewById(R.id.progressBar_linear)
        backButton = view.findViewById(R.id.back_button)
        clearQuery = view.findViewById(R.id.clear_query)


        // The search view model and the explore tabs both deliver a pair of stories and its
        // TopSourceModel, and both are passed unchanged to handleTopSourceStories.
        searchViewModel.topSourceLiveData.observe(viewLifecycleOwner) { value ->
            val pair = value as android.util.Pair<List<StoryModel>, TopSourceModel>
            val storyList = ArrayList<StoryModel>()
            pair.first?.firstOrNull()?.let { storyList.add(it) }
            handleTopSourceStories(pair.first, pair.second)
        }
        exploreViewModel.tabsLiveData.observe(viewLifecycleOwner, {
            val pair = it as android.util.Pair<List<StoryModel>, TopSourceModel>
            handleTopSourceStories(pair.first, pair.second)
        })
        searchBox = view.findViewById(R.id.search_box)
        searchBox?.text = query
        // Starts the first search for the incoming query 400 ms after view creation.
        scheduleSearch(query, type)

        // Tapping the box does not edit in place; it pops the back stack, just like the back
        // button.
        searchBox?.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        backButton?.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        clearQuery?.setOnClickListener {
            // Only clears the text and starts no search. A later response for the old query no
            // longer equals the empty box, so its results are dropped.
            searchBox?.text = ""
        }

        observeSearchResults()

        return view
    }

    override fun onDestroyView() {
        // Nulling the adapter makes setupAdapter build a fresh one the next time a view is
        // created.
        this.adapter = null
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activity?.apply {
            // The resize input mode is restored only when the activity is not finishing.
            if (!isFinishing) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }


    private fun setupAdapter() {
        val adapterLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = adapterLayoutManager
        // A new adapter starts with four empty lists and all module positions at 0 until results
        // arrive.
        if (adapter == null) {
            adapter = SearchResultsAdapter(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                0,
                0,
                0,
                0,
                genericViewModel,
                false,
                {},
                topSourceModel,
                sessionUseCase
            )
            recyclerView?.adapter = adapter
        }
    }

    // Debounces the search request by 400 ms
    private fun scheduleSearch(query: String?, type: String?) {
        // Stores the query and type for the runnable to read. Removing the pending callback means
        // calls at 0 ms and 300 ms produce a single search at 700 ms.
        this.query = query
        this.type = type
        handler?.removeCallbacks(searchRunnable)
        handler?.postDelayed(searchRunnable, 400)
    }

    private fun observeSearchResults() {
        searchViewModel.searchHistoryLiveData.observe(viewLifecycleOwner) { data ->
            if (data.first == searchBox?.text.toString()) {
                val results = data.second

                if (results != null) {
                    val totalNumberOfResults = results.totalNumberOfResults
                    searchViewModel.fireBaseEventUseCase.trackSearch(query, totalNumberOfResults)
                    adapter?.apply {
                        // Module positions are updated on every accepted response. Each list is
                        // replaced only when the new one is non-empty, so an empty category keeps
                        // its previous items.
                        setUserPosition(results.userModulePosition)
                        setShowPosition(results.showModulePosition)
                        setCollectionPosition(results.topicModulePosition)
                        setBookPosition(results.bookModulePosition)
                        if (!results.stories.isNullOrEmpty()) {
                            setShowSearchModels(results.stories ?: emptyList())
                        }
                        if (!results.users.isNullOrEmpty()) {
                            setUserSearchModels(results.users ?: emptyList())
                        }
                        if (!results.topics.isNullOrEmpty()) {
                            setCollectionSearchModels(results.topics ?: emptyList())
                        }
                        if (!results.books.isNullOrEmpty()) {
                            this@SearchFragment.adapter?.setBookSearchModels(results.books ?: emptyList())
                        }
                        // One full refresh runs after all setters have been applied.
                        this.notifyDataSetChanged()
                    }
                }
                // The outcome label depends only on the response's showNoResultBanner flag.
                if (data.second.showNoResultBanner) {
                    searchViewModel.fireBaseEventUseCase.trackSearchOutcome("search_no_result")
                } else {
                    searchViewModel.fireBaseEventUseCase.trackSearchOutcome("search_result")
                }
            }
            // The progress bar hides for every emitted value, including ones skipped as stale.
            progressBar?.hide()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchFragment {
            // No arguments are attached here; the fragment reads them from BundleViewModel in
            // onCreate.
            return SearchFragment()
        }
    }
}
