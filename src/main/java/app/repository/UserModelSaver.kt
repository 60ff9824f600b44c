package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.PaginatedUserModelWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * Block run in the caller's coroutine context that sets the received
 * [PaginatedUserModelWrapper] on [userModelLiveData].
 */
internal class UserModelSaver(
    private val userModelLiveData: MutableLiveData<PaginatedUserModelWrapper?>,
    private val result: PaginatedUserModelWrapper,
) {

    /**
     * The scope is unused; setValue here requires the caller to already be on the main thread.
     */
    suspend fun save(scope: CoroutineScope) {
        userModelLiveData.setValue(result)
    }
}
