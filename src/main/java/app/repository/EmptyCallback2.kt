/*
 * Fire-and-forget callback: the response goes through handleExactOk with a no-op success lambda,
 * and network failures are ignored.
 */
package app.repository

import app.network.api.handleExactOk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmptyCallback2 : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleExactOk(
            onSuccess = { noOp() }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {}
}

private fun noOp() {}
