/*
 * Filters a user search model's books by entity type and publishes them with setValue, so invoke
 * must run on the main thread.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.UserSearchModel

// Keeps only the search results that are books.
class BookSearchFilter(
    private val liveData: MutableLiveData<List<SearchModel>?>,
    private val model: UserSearchModel?
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A null model or a null books list publishes null, not an empty list.
        liveData.setValue(
            model?.books?.filter { it.entityType == "book" }
        )
    }
}
