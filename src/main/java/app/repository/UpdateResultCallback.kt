/*
 * Passes a successful response body to a LiveData through setValueSafely. Only the success lambda
 * is given to handleExactOk, and a network failure posts a plain AppEvent on the default EventBus.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.events.AppEvent
import app.network.api.handleExactOk
import app.ui.setValueSafely
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateResultCallback(
    private val liveData: LiveData<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleExactOk(
            onSuccess = { handleResultUpdate(liveData, response) }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        EventBus.getDefault().post(AppEvent())
    }
}

private fun handleResultUpdate(
    liveData: LiveData<Any>,
    response: Response<Any>
) {
    liveData.setValueSafely(response.body())
}
