package app.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * PostResultLambda — удерживает ссылки на output (liveData) и source,
 * передаёт тело ответа source в liveData.
 */
internal class PostResultLambda(
    private val liveData: MutableLiveData<Any?>,
    private val source: Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The body is read each time this runs and passed on even when it is null.
        liveData.postValue(source.body())
    }
}
