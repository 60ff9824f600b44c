/*
 * Maps a call's outcome to a Boolean on a SingleLiveEvent: handleExactOk chooses postTrue or
 * postFalse for a response, and a network failure posts false, so the body is never read.
 */
package app.repository

import app.events.SingleLiveEvent
import app.network.api.handleExactOk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BooleanResultCallback2(
    private val result: SingleLiveEvent<Boolean>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleExactOk(
            onFailure = { postFalse(result) },
            onSuccess = { postTrue(result) }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        result.value = false
    }
}
private fun postFalse(result: SingleLiveEvent<Boolean>) {
    result.value = false
}

private fun postTrue(result: SingleLiveEvent<Boolean>) {
    result.value = true
}
