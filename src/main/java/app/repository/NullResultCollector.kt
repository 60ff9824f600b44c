package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.PendingNotificationModel

/**
 * Error callback that clears [pendingNotificationModelLiveData] with a direct `postValue`.
 */
internal class NullResultCollector(
    private val pendingNotificationModelLiveData: MutableLiveData<in PendingNotificationModel?>,
) {

    /**
     * Calls postValue directly on the LiveData, so the null arrives asynchronously on the main
     * thread.
     */
    suspend fun invoke(error: String?) {
        pendingNotificationModelLiveData.postValue(null)
    }
}
