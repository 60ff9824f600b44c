/*
 * Enqueues Retrofit calls through a RetryingCallback and forwards only its final response or
 * failure to the caller's callback. Static helpers classify responses by status code.
 */
package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RetrofitCallHelper {

    fun <T> enqueue(call: Call<T>?, retryLimit: Int, callback: Callback<T>)
    {
        // A null call is ignored, and the callback is then never invoked.
        call?.let {
            it.enqueue(object: RetryingCallback<T>(it, retryLimit) {
                override fun onFinalResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(call, response)
                }

                override fun onFinalFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(call, t)
                }
            })
        }
    }

    @JvmStatic
    fun isSuccessful(response: Response<*>): Boolean {
        // Codes 200 through 399 count as success, so 3xx does too, while the interceptor's
        // synthetic 998 does not.
        return response.code() in 200..399
    }

    @JvmStatic
    fun isUnauthorized(response: Response<*>): Boolean {
        return response.code() == 401
    }

    @JvmStatic
    fun isForbidden(response: Response<*>): Boolean {
        return response.code() == 403
    }

    @JvmStatic
    fun isSkippableException(e: Throwable?): Boolean {
        return false
    }

    @JvmStatic
    fun isIgnorableException(e: Throwable?): Boolean {
        return false
    }
}
