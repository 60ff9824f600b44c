package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.UserSearchModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * UserSearchLambda — похожая структура, но с хранением source;
 * передаёт в liveData список пользователей из UserSearchModel.
 */
internal class UserSearchLambda(
    private val liveData: MutableLiveData<Any?>,
    private val source: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null body gives null users, but a body of another type throws ClassCastException.
        val m = source.body() as UserSearchModel?
        liveData.postValue(m?.users)
    }
}
