/*
 * Runs a search screen where typed, entered or spoken text is debounced through a Handler and sent
 * to SearchViewModel2, and the returned auto-suggestions fill a list. When the box is empty, the
 * saved history from LibraryViewModel fills a second list instead. Text edits, focus gains and
 * voice results all go through scheduleSearch, which stores the query and search type in fields
 * that runSearch and the auto-suggest observer read later. runSearch chooses which of three panels
 * (results, history, empty history) is visible and then asks the view model to search. Pressing
 * Enter posts an AutoSuggestSearchEvent on EventBus instead, and the player is hidden when the
 * screen opens and shown again when its view is destroyed.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.adapters.SearchResultsAdapter
import com.prinelix.novel.app.mobile.adapters.SearchSuggestAdapter as SuggestionAdapter
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.UserSearchModel
import app.events.AutoSuggestSearchEvent
import app.events.MiniPlayerCrossedEvent
import app.events.PlayerVisibilityEvent
import app.events.ScreenOpenedEvent
import org.greenrobot.eventbus.EventBus
import app.share.hide
import app.share.show
import app.util.isTrue
import app.util.orZero
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.viewmodel.SearchViewModel2

class QuerySearchFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(source: Int): QuerySearchFragment {
            val fragment = QuerySearchFragment()
            fragment.arguments = bundleOf("source" to source)
            return fragment
        }
    }

    private lateinit var searchViewModel: SearchViewModel2
    private lateinit var genericViewModel: LibraryViewModel

    /**
     * Stays 0 until onCreate reads the argument, so views built in onCreateView already see the
     * final value.
     */
    private var source = 0
    private var emptyRecentSearch: View? = null

    private val topSource = TopSourceModel()

    private var searchBox: EditText? = null
    private var progressBar: ProgressBar? = null
    private var backButton: ImageView? = null
    private var speechActivities: List<ResolveInfo>? = null
    private var recentSearchRecycler: RecyclerView? = null
    /**
     * Last value from fetchWishlist. When the box is cleared, null makes runSearch show the
     * empty-history panel and a non-null value shows the history list.
     */
    private var searchHistory: UserSearchModel? = null
    private var recentSearchHistory: View? = null
    private var clearSearchButton: View? = null

    /**
     * Written by scheduleSearch and read only when the delayed runnable fires, so it holds the
     * most recently scheduled text.
     */
    private var query: String? = null
    var contentType = "novels"
    /**
     * Either "type" or "voice", set together with query and passed to the adapter and to no-result
     * tracking.
     */
    private var searchType: String? = null
    private var handler: Handler? = null
    private var suggestionAdapter: SuggestionAdapter? = null

    private var queryResults: RecyclerView? = null

    private var feedActivity: FeedActivity? = null

    /**
     * A single shared instance lets removeCallbacks in scheduleSearch cancel the pending run; a
     * new lambda on each call could not be matched and removed.
     */
    private val searchRunnable = Runnable {
        runSearch()
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent) {
        throw NullPointerException()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 101 that came back OK are handled, and the first phrase
        // is used only if it has more than one character.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!matches.isNullOrEmpty()) {
                val query = matches.first()
                if (!query.isNullOrEmpty() && query.length > 1) {
                    searchBox?.setText(query)
                    searchBox?.setSelection(query.length)
                    // setText above already fired afterTextChanged, which scheduled a "type"
                    // search. This call cancels that pending run and reschedules, so one search
                    // runs, with type "voice".
                    scheduleSearch(query, "voice")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a FeedActivity host is kept; under any other host feedActivity stays null.
        if (context is FeedActivity) feedActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // sourceName is set before super.onCreate so the base class can read it during its own
        // setup.
        sourceName = "32"
        super.onCreate(savedInstanceState)
        // Created in onCreate on the main thread, so the debounce runnable and the delayed back
        // navigation both run there.
        handler = Handler()
        // Scoped to this fragment, so its suggestion results are its own. The explore and library
        // view models come from the activity and are shared with other screens in it.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel2::class.java)
        exploreViewModel = ViewModelProvider(activity).get(
            ExploreViewModel::class.java
        )
        genericViewModel = ViewModelProvider(activity).get(
            LibraryViewModel::class.java
        )

        // Lists the activities that can handle a speech recognition intent; a null or empty list
        // means none was found.
        val packageManager = context?.packageManager
        speechActivities = packageManager?.queryIntentActivities(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0
        )
        topSource.screenName = "search"

        // A missing "source" argument falls back to 0 through orZero. A value of 1
        // switches the hint to audiobooks and is passed to the suggestion adapter.
        source = arguments?.getInt("source").orZero()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When canShowContent is true, the base class builds the view and none of the search setup
        // below runs.
        if (canShowContent()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        EventBus.getDefault().post(ScreenOpenedEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        val view: View = inflater.inflate(R.layout.query_search_fragment, null)

        queryResults = view.findViewById(R.id.query_search)
        progressBar = view.findViewById(R.id.progressBar_linear)
        backButton = view.findViewById(R.id.back_button)
        recentSearchRecycler = view.findViewById(R.id.recent_search_rv)
        emptyRecentSearch = view.findViewById(R.id.empty_recent_search)
        recentSearchHistory = view.findViewById(R.id.recent_search_history_fill)
        clearSearchButton = view.findViewById(R.id.clear_search_btn)

        // Reserves 50 dp of bottom padding, converted to pixels, when the host reports the mini
        // player as visible.
        if (feedActivity?.isMiniPlayerVisible().isTrue()) {
            queryResults?.setPadding(0, 0, 0, CommonLib.dpToPx(50f).toInt())
        }

        searchBox = view.findViewById(R.id.search_box)
        if(source == 1){
            searchBox?.hint = "Search for Audiobooks.."
        }

        // Enter on key down runs no search here: it posts an AutoSuggestSearchEvent carrying the
        // raw box text and 0.0, with module position 1, and consumes the key. Other keys,
        // including Enter key up, return false so the EditText handles them.
        searchBox?.setOnKeyListener { v, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                topSource.moduleName = "query"
                topSource.modulePosition = "1"
                EventBus.getDefault().post(AutoSuggestSearchEvent(QueryAutoSuggestSearchModel(searchBox?.text.toString(), 0.0), "type", "No", topSource, contentType))
                return@setOnKeyListener true
            }
            false
        }

        // Each focus change posts its own 250 ms delay. Only a gain of focus shows the keyboard
        // and schedules a search of the current text, and nothing runs if the activity is gone by
        // then.
        searchBox?.setOnFocusChangeListener { v, hasFocus ->
            Handler().postDelayed({
                activity?.let {
                    if (hasFocus) {
                        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(v, 0)
                        scheduleSearch(searchBox?.text.toString(), "type")
                    }
                }
            }, 250)
        }
        // Triggers the focus listener above, so on entry the keyboard opens and a first search is
        // scheduled, or the history panel is shown for empty text.
        searchBox?.requestFocus()

        // The adapter must exist before observeAutoSuggest delivers results, because the observer
        // writes into suggestionAdapter.
        setupAdapter()
        // Each value is cast to an android.util.Pair of stories and a TopSourceModel and handed to
        // handleTopSourceStories.
        exploreViewModel.tabsLiveData.observe(viewLifecycleOwner, Observer {
            val pair = it as android.util.Pair<List<StoryModel>, TopSourceModel>
            handleTopSourceStories(pair.first, pair.second)
        })
        searchBox?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the box, goes through the debounce; an empty string
            // later shows the history panels instead of searching.
            override fun afterTextChanged(s: Editable) {
                scheduleSearch(s.toString(), "type")
            }
        })
        backButton?.setOnClickListener {
            CommonLib.hideKeyboardForView(searchBox)
            // Navigation waits 500 ms after hiding the keyboard. Nothing happens if the fragment
            // has already been left when this runs.
            handler?.postDelayed({
                if (isAdded) activity.onBackPressed()
            }, 500)
        }

        genericViewModel.fetchWishlist().observe(viewLifecycleOwner) {
            searchHistory = it
            // A null history shows the empty panel and logs "search_no_history". Otherwise the
            // history list is shown and rebuilt below.
            if (it == null) {
                emptyRecentSearch?.show()
                recentSearchHistory?.hide()
                sessionUseCase.logSearchEvent("search_no_history")
            }else {
                emptyRecentSearch?.hide()
                recentSearchHistory?.show()
                sessionUseCase.logSearchEvent("search_history")

                recentSearchRecycler?.layoutManager = LinearLayoutManager(activity)
                // A new adapter is built on every emission, with null users, stories, topics or
                // books treated as empty lists. Deleting an item through the callback switches to
                // the empty panel directly and does not change searchHistory.
                val adapter = SearchResultsAdapter(
                    it.users.orEmpty(), it.stories.orEmpty(), it.topics.orEmpty(), it.books.orEmpty(),
                    0, it.userModulePosition, it.showModulePosition, it.bookModulePosition, genericViewModel = genericViewModel, isEnabled = true,
                    onSearchHistoryItemDeleted = {
                        emptyRecentSearch?.show()
                        recentSearchHistory?.hide()
                    }, topSource = topSource, fireBaseEventUseCase = sessionUseCase)
                recentSearchRecycler?.adapter = adapter
                // The listener is only set once some history has arrived, so the clear button does
                // nothing while history is null.
                clearSearchButton?.setOnClickListener { showClearHistoryDialog(activity) }

            }
        }
        observeAutoSuggest()
        return view
    }

    private fun observeAutoSuggest() {
        searchViewModel.let { viewModel ->
            viewModel.searchResultLiveData.observe(viewLifecycleOwner) { result ->
                if(result?.first == searchBox?.text.toString()){
                    if(!result.first.isNullOrEmpty()) {
                        // A response flagged as no-result is tracked, and it is still passed to
                        // the adapter together with the flag.
                        if (result.second?.isShouldShowNoResult.isTrue()) {
                            viewModel.fireBaseEventUseCase.trackSearchNoResult(result.first, searchType)
                        }
                        suggestionAdapter?.updateSearchData(
                            result.first,
                            searchType,
                            result.second?.queryAutoSuggestSearchModels.orEmpty(),
                            result.second?.isShouldShowNoResult.isTrue()
                        )
                    }
                    // This check is separate from the one above. It also fires for empty query
                    // text, and when result.second is null.
                    if(result.second?.queryAutoSuggestSearchModels.isNullOrEmpty()){
                        CommonLib.showToast("Couldn't find any auto suggestions")
                        viewModel.fireBaseEventUseCase.trackSearchNoResult(result.first, searchType)
                    }
                }
                // Hidden on every emission, including the stale ones that were dropped.
                progressBar?.hide()
            }
        }
    }

    // Debounces the search: only the last query within 400 ms is run.
    private fun scheduleSearch(query: String, type: String) {
        this.query = query
        this.searchType = type
        // Removing first leaves at most one pending run. For example, four letters typed 100 ms
        // apart produce one search, 400 ms after the last letter, using the last type.
        handler?.removeCallbacks(searchRunnable)
        handler?.postDelayed(searchRunnable, 400)
    }


    private fun runSearch() {
        // Panels switch as soon as the debounce fires. Non-empty text shows results; empty text
        // shows history or its empty state, depending on searchHistory.
        if (!TextUtils.isEmpty(query)) {
            recentSearchHistory?.hide()
            emptyRecentSearch?.hide()
            queryResults?.show()
        } else {
            if (searchHistory == null) {
                emptyRecentSearch?.show()
                recentSearchHistory?.hide()
                queryResults?.hide()
            } else {
                emptyRecentSearch?.hide()
                recentSearchHistory?.show()
                queryResults?.hide()
            }
        }

        // The view check skips the search once the view is destroyed. Posting to the view runs the
        // call on a later pass of the main thread's queue.
        if (!TextUtils.isEmpty(query) && view != null) {
            progressBar?.show()
            view?.post {
                searchQuery()
            }
        }
    }

    private fun searchQuery() {
        // Reads the field rather than a parameter, so it uses whatever query is current when the
        // posted runnable runs.
        searchViewModel.searchQuery(query, contentType)
    }

    private fun showClearHistoryDialog(context: Context) {
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.clear_all_search_popup, null)
        val builder = AlertDialog.Builder(context).setCancelable(true)
        builder.setView(layoutView)

        val stay = layoutView.findViewById<View>(R.id.stay)

        val leave = layoutView.findViewById<View>(R.id.leave)

        val dialog = builder.create()
        // A transparent window background leaves only the custom layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        stay.setOnClickListener { dialog.dismiss() }

        // Clearing resets the panels directly and does not wait for fetchWishlist to emit again;
        // searchHistory keeps its old value here.
        leave.setOnClickListener {
            sessionUseCase.trackViewClickFull("", "", "Clear History", "button", "search history", "", "", "", "")
            genericViewModel.clearCache()
            emptyRecentSearch?.show()
            recentSearchHistory?.hide()
            dialog.dismiss()

        }

        dialog.show()
    }

    override fun onDestroyView() {
        // Clearing all callbacks cancels any pending search and the delayed back navigation, so
        // neither runs against a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        CommonLib.hideKeyboardForView(searchBox)
        // Pairs with the PlayerVisibilityEvent(false) posted in onCreateView.
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Sets the window's soft input back to adjust-resize on leaving, unless the activity is
        // already finishing.
        getActivity()?.let {
            if (!it.isFinishing) {
                it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    /**
     * Starts the suggestion adapter with two empty lists and keeps it in suggestionAdapter,
     * through which the observer pushes results. The source and contentType passed are their
     * values at setup time.
     */
    private fun setupAdapter() {
        val lm = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        queryResults?.layoutManager = lm

        queryResults?.adapter = SuggestionAdapter(viewLifecycleOwner, searchViewModel, arrayListOf(), arrayListOf(), topSource, source, contentType).apply {
            suggestionAdapter = this
        }
    }
}
