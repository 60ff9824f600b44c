package app.repository

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.viewmodel.SearchViewModel2
import com.prinelix.novel.app.mobile.adapters.SearchSuggestAdapter
import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel
import com.prinelix.novel.model.TopSourceModel
import com.prinelix.novel.start.Screens
import com.prinelix.novel.model.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.prinelix.novel.start.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** Recent searches kept in the app's Room database (search_table), and the past queries (query_table) that mark search suggestions. */
@RunWith(AppTestRunner::class)
class RecentSearchesTest {
    private val repository = DataRepository()

    @Before
    fun openTheAppDatabase() {
        DatabaseInjector.injectDatabase(repository, PrineLixDatabase.getInstance())
        repository.clearSearchHistory()
    }

    @Test
    fun aSearchResultThatWasOpenedComesBackAsARecentSearch() {
        repository.saveSearchHistory(SearchModel(entityId = "book-7", entityType = "novel", title = "The Salt Road"))

        val recent = repository.searchHistory
        assertEquals(listOf("book-7"), recent.map { it.entityId })
        assertEquals("The Salt Road", recent[0].title)
    }

    @Test
    fun openingTheSameResultAgainKeepsOneEntryAndClearingEmptiesTheList() {
        repository.saveSearchHistory(SearchModel(entityId = "book-7", title = "The Salt Road"))
        repository.saveSearchHistory(SearchModel(entityId = "book-7", title = "The Salt Road, 2nd ed."))

        val recent = repository.searchHistory
        assertEquals(listOf("The Salt Road, 2nd ed."), recent.map { it.title })

        repository.clearSearchHistory()
        assertEquals(0, repository.searchHistory.size)
    }

    @Test
    fun aSuggestionRowIsMarkedAsSearchedBeforeOnlyForTheQueryItShows() {
        repository.clearSearchQueries()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        val adapter = SearchSuggestAdapter(owner, SearchViewModel2(), mutableListOf(), mutableListOf(), TopSourceModel(), 0, "all")
        adapter.updateSearchData("e", "s1", listOf(QueryAutoSuggestSearchModel("Emberwing", 0.0), QueryAutoSuggestSearchModel("The Glass Orchard", 0.0)), false)
        val (row, other) = List(2) { adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 3) as SearchSuggestAdapter.QueryViewHolder }
        repository.saveSuggestion(QueryAutoSuggestSearchModel("Emberwing", 0.0))
        adapter.onBindViewHolder(row, 0)
        Screens.waitFor { row.clearIcon.visibility == View.VISIBLE }
        adapter.onBindViewHolder(row, 1) // the row, scrolled away, comes back for the next result

        repository.saveSuggestion(QueryAutoSuggestSearchModel("Emberwing", 0.0)) // searched again
        adapter.onBindViewHolder(other, 0)
        Screens.waitFor { other.clearIcon.visibility == View.VISIBLE }
        Screens.run(500)
        assertNotEquals(View.VISIBLE, row.clearIcon.visibility)
        assertNull(row.searchIcon.drawable)
    }
}
