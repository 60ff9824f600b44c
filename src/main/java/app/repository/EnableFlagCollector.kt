/*
 * Marks a response as successful by posting true to the shared LiveData, whatever the response
 * holds.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils.setValueSuspend
import retrofit2.Response

internal class EnableFlagCollector(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun runSuspend(response: Response<*>) {
        setValueSuspend(liveData, true)
    }
}
