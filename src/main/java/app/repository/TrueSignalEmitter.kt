/*
 * Sets the LiveData to true through LiveDataUtils on every call, whatever the response holds.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import retrofit2.Response

class TrueSignalEmitter(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(response: Response<*>) {
        LiveDataUtils.updateValue(liveData,true)
    }
}
