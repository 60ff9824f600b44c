/*
 * Checks that saving a search result through DataRepository makes it come back from searchHistory,
 * that saving the same entityId again leaves one entry carrying the later title, and that
 * clearSearchHistory empties the list. Each test first wires the repository to the app's database
 * and clears it.
 */
package app.repository

import com.prinelix.novel.app.mobile.persistence.entities.PrineLixDatabase
import com.prinelix.novel.model.SearchModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.prinelix.novel.start.AppTestRunner

/** Recent searches kept in the app's Room database, search_table. */
@RunWith(AppTestRunner::class)
class RecentSearchesTest {
    private val repository = DataRepository()

    @Before
    fun openTheAppDatabase() {
        DatabaseInjector.injectDatabase(repository, PrineLixDatabase.getInstance())
        // Clearing here means each test starts with no history, whatever an earlier test saved
        // into the same database.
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
        // This save uses the same entityId as the one above, so it replaces that entry instead of
        // adding a row, and only the later title is listed.
        repository.saveSearchHistory(SearchModel(entityId = "book-7", title = "The Salt Road, 2nd ed."))

        val recent = repository.searchHistory
        assertEquals(listOf("The Salt Road, 2nd ed."), recent.map { it.title })

        repository.clearSearchHistory()
        assertEquals(0, repository.searchHistory.size)
    }
}
