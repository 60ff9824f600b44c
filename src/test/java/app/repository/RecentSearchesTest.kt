/*
 * Tests the repository's recent searches and saved past queries in the app's Room database, and
 * how the search suggestion adapter marks rows whose query was searched before. Before each test
 * the repository gets the app's database and its search history is emptied. The suggestion tests
 * first clear saved queries, then build an adapter under a lifecycle owner held at RESUMED, bind
 * or lay out its rows, and poll the main looper with Screens.waitFor until the clear icon shows,
 * since the mark arrives after the bind.
 */
package app.repository

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinelix.novel.R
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
    /**
     * JUnit builds a new instance for each test, so every test gets its own repository and the
     * database injection below.
     */
    private val repository = DataRepository()

    @Before
    fun openTheAppDatabase() {
        // The database must be injected before any repository call.
        DatabaseInjector.injectDatabase(repository, PrineLixDatabase.getInstance())
        // Clearing here keeps one test's entries out of the next test's lists.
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
        // Both saves use one entityId, so the second replaces the first and only its title remains
        // in the history.
        repository.saveSearchHistory(SearchModel(entityId = "book-7", title = "The Salt Road"))
        repository.saveSearchHistory(SearchModel(entityId = "book-7", title = "The Salt Road, 2nd ed."))

        val recent = repository.searchHistory
        assertEquals(listOf("The Salt Road, 2nd ed."), recent.map { it.title })

        repository.clearSearchHistory()
        assertEquals(0, repository.searchHistory.size)
    }

    /** The search suggestions of [queries], as the resumed search screen's list has them. */
    private fun suggestions(vararg queries: String): SearchSuggestAdapter {
        // The registry is moved straight to RESUMED, so lifecycle-aware observers the adapter
        // registers are active without an activity.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        return SearchSuggestAdapter(owner, SearchViewModel2(), mutableListOf(), mutableListOf(), TopSourceModel(), 0, "all").apply {
            // Each query becomes a suggestion row with a score of 0.0.
            updateSearchData("e", "s1", queries.map { QueryAutoSuggestSearchModel(it, 0.0) }, false)
        }
    }

    @Test
    fun aSuggestionRowIsMarkedAsSearchedBeforeOnlyForTheQueryItShows() {
        repository.clearSearchQueries()
        val adapter = suggestions("Emberwing", "The Glass Orchard")
        // Two holders of the same view type: one is rebound while the other is checked.
        val (row, other) = List(2) { adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 3) as SearchSuggestAdapter.QueryViewHolder }
        // The query is saved before the bind, so the bound row finds it and shows its clear icon.
        repository.saveSuggestion(QueryAutoSuggestSearchModel("Emberwing", 0.0))
        adapter.onBindViewHolder(row, 0)
        Screens.waitFor { row.clearIcon.visibility == View.VISIBLE }
        // Position 1 holds "The Glass Orchard", which was never saved, so the reused holder must
        // lose the mark set for position 0.
        adapter.onBindViewHolder(row, 1) // the row, scrolled away, comes back for the next result

        // A second save of the same query must not put the mark back on the holder that now shows
        // another query.
        repository.saveSuggestion(QueryAutoSuggestSearchModel("Emberwing", 0.0)) // searched again
        adapter.onBindViewHolder(other, 0)
        Screens.waitFor { other.clearIcon.visibility == View.VISIBLE }
        // The looper runs on before checking, giving any late lookup for the old query time to
        // reach the rebound row.
        Screens.run(500)
        assertNotEquals(View.VISIBLE, row.clearIcon.visibility)
        assertNull(row.searchIcon.drawable)
    }

    @Test
    fun pastQueriesClearedFromTheTopOneAfterAnotherLeaveTheLastOneShown() {
        repository.clearSearchQueries()
        val queries = arrayOf("Emberwing", "The Glass Orchard", "Letters in the Monsoon")
        queries.forEach { repository.saveSuggestion(QueryAutoSuggestSearchModel(it, 0.0)) }
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        // Without an item animator, removed rows leave the children at once instead of after an
        // animation.
        list.itemAnimator = null
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = suggestions(*queries)
        // Each call measures and lays out again, so the children match the adapter's current
        // items; 1080 by 1920 leaves room for all three rows.
        val rows = { list.measure(0, 0); list.layout(0, 0, 1080, 1920); (0 until list.childCount).map { list.getChildAt(it) } }
        Screens.waitFor { rows().size == 3 && rows().all { it.findViewById<View>(R.id.clear).visibility == View.VISIBLE } }
        // Each click on the top row's clear icon removes that query, so after two clicks only the
        // third of the three queries is left.
        rows()[0].findViewById<View>(R.id.clear).performClick()
        rows()[0].findViewById<View>(R.id.clear).performClick()
        assertEquals(listOf("Letters in the Monsoon"), rows().map { Screens.texts(it).first() })
    }
}
