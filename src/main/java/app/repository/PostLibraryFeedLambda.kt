package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.LibraryFeedModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the model and liveData, and posts the model to liveData.
 */
internal class PostLibraryFeedLambda(
    private val liveData: MutableLiveData<Any?>,
    private val model: LibraryFeedModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The model given at construction is passed unchanged, and its type keeps it non-null.
        liveData.postValue(model)
    }
}
