/*
 * Forwards a successful response body to a LiveData through setValueSafely and does nothing in
 * handleExactOk's failure lambda. On a network failure it posts an AppEvent tagged "player".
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

class PlayerCallback(
    private val liveData: LiveData<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleExactOk(
            onFailure = { noOp() },
            onSuccess = { updateToken(liveData, response) }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        EventBus.getDefault().post(AppEvent().withTag("player"))
    }
}

/**
 * Being a no-op, it leaves the LiveData and event subscribers untouched for a rejected response.
 */
private fun noOp() {}

private fun updateToken(
    liveData: LiveData<Any>,
    response: Response<Any>
) {
    liveData.setValueSafely(response.body())
}
