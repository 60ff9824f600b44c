package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.setValueOnMain as emitNullable
import retrofit2.Response as y_2

class VpaValidationEmitter constructor(
    private val liveData: MutableLiveData<Any?>
) : suspend (y_2<*>) -> Unit {
    /**
     * Passes the body, which may be null, through the nullable emit helper.
     */
    override suspend operator fun invoke(response: y_2<*>) {
        emitNullable(liveData, response.body())
    }
}
