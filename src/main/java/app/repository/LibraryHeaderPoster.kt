package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.LibraryHeaderModel

/**
 * Publishes the given library header model, which may be null, with setValue, so invoke must run
 * on the main thread.
 */
class LibraryHeaderPoster(
    private val liveData: MutableLiveData<LibraryHeaderModel?>,
    private val model: LibraryHeaderModel?
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        liveData.setValue(model)
    }
}
