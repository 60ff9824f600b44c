package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.UserSearchModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Holds liveData and the response, and posts the users of the response's UserSearchModel to
 * liveData.
 */
internal class UserSearchLambda(
    private val liveData: MutableLiveData<Any?>,
    private val response: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null body gives null users, but a body of another type throws ClassCastException.
        val searchModel = response.body() as UserSearchModel?
        liveData.postValue(searchModel?.users)
    }
}
