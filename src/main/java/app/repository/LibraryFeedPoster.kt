package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.shared.CommonLib

/**
 * Posts the library feed (possibly null) into the LiveData, then, when a
 * feed is present, stores its library count via
 * `CommonLib.setLastKnownBookCount(...)`.
 */
internal class LibraryFeedPoster(
    private val liveData: MutableLiveData<Any?>,
    private val model: LibraryFeedModel?,
) {
    suspend fun post() {
        // The post happens before the count update and runs even when the model is null.
        liveData.postValue(model)
        // A null feed leaves the last stored count unchanged.
        if (model != null) {
            CommonLib.setLastKnownBookCount(model.libraryCount)
        }
    }
}
