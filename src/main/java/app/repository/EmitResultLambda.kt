package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

/**
 * EmitResultLambda — передаёт тело ответа в liveData через LiveDataUtils.emitValue.
 * Принимает ссылку на liveData через конструктор.
 */
internal class EmitResultLambda(
    private val liveData: MutableLiveData<Any?>
) : suspend (Response<*>) -> Unit {
    override suspend fun invoke(response: Response<*>) {
        // The body is passed as is, including null, without any success check.
        LiveDataUtils.emitValue(liveData, response.body())
    }
}
