/*
 * Emits true to the LiveData for any free-trial response, whatever it contains.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils
import retrofit2.Response as y_2

class FreeTrialEmitter(private val liveData: b0_2<Any?>) {

    suspend fun start(response: y_2<*>) {
        LiveDataUtils.emitValue(liveData, true)
    }

}
