/*
 * Hands a VPA validation response body, or null when there is none, to a LiveData through
 * setValueOnMain, imported as emitNullable.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.setValueOnMain as emitNullable
import retrofit2.Response

class VpaValidationEmitter constructor(
    private val liveData: MutableLiveData<Any?>
) : suspend (Response<*>) -> Unit {
    override suspend operator fun invoke(response: Response<*>) {
        emitNullable(liveData, response.body())
    }
}
