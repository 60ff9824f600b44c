/*
 * Runs search for a screen: searchQuery sends suggestion lookups through the search use case into
 * one shared result holder. It also keeps a map from query text to that holder, so an immediate
 * repeat of the same query can be re-posted without a new lookup. loadSearchPage feeds full
 * searches into a second holder, and the history calls go to the inherited user use case.
 */
package app.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.isNotNull
import app.ui.LiveDataUtils
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.QuerySearchModelWrapper
import com.prinelix.novel.app.shared.domain.usecases.UserSuggestionUseCase
import com.prinelix.novel.model.UserSearchModel

class SearchViewModel2 : UserActionViewModel() {
    public var searchResultLiveData: LiveData<Pair<String, QuerySearchModelWrapper>> = MutableLiveData()
        private set
    public var searchHistoryLiveData: LiveData<Pair<String, UserSearchModel>> = MutableLiveData()
        private set
    private val queryResultsMap = HashMap<String, LiveData<Pair<String, QuerySearchModelWrapper>>>()
    lateinit var searchUseCase: UserSuggestionUseCase

    init {
        // Every method below reads the lateinit use cases, so this injection runs first, in init.
        RadioLyApplication.getInstance().getAppComponent().inject(this)
    }

    fun clearSearchHistory() {
        userUseCase.clearSearchQueries()
    }

    fun observeSearchSuggestions(query: String?): LiveData<List<*>?> {
        return userUseCase.observeSearchSuggestions(query) as LiveData<List<*>?>
    }

    fun deleteSearchQuery(entityId: String?) {
        userUseCase.deleteDownload(entityId)
    }

    fun searchQuery(searchInput: String?, source: String?) {

        // A cached result is reused only when its Pair is this query's and holds a non-null
        // QuerySearchModelWrapper (the shared holder carries the last query's); otherwise a fresh search is made.
        val cached = searchInput?.let { queryResultsMap[it]?.value }
        if (searchInput != null && cached?.first == searchInput && (cached.second as QuerySearchModelWrapper?).isNotNull()) {
            LiveDataUtils.postValue(
                searchResultLiveData,
                cached
            )
        } else {
            searchUseCase.autoSuggestQuery(searchResultLiveData, searchInput, source)
            // The map stores the shared holder itself, not a snapshot of its value. A null query
            // is never stored, so it always takes the lookup path.
            searchInput?.let { it.let { queryResultsMap[searchInput] = searchResultLiveData } }
        }
    }

    fun loadSearchPage(searchQuery: String?, loadMore: Boolean, source: String?) {
        searchUseCase.searchNovel(searchHistoryLiveData, searchQuery, loadMore, source)
    }

}
