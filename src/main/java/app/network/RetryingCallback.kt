/*
 * Wraps a Retrofit callback so failed calls are retried by enqueuing clones of the original call,
 * with this same object as callback, until retryLimit is reached. Only then is the outcome handed
 * to onFinalResponse or onFinalFailure. Successful responses go straight to onFinalResponse.
 * Forbidden responses log the user out. Unauthorized responses either retry under the limit or
 * clear the token and wait on the login-state LiveData to retry once. retryCount lives on the
 * callback, so all retries of one call share it.
 */
package app.network

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ErrorSourceModel
import com.prinelix.novel.model.ErrorType
import com.prinelix.novel.network.model.ApiCallFailException
import app.nudge.JsonUtils
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract  class RetryingCallback<T>(
    private val call: retrofit2.Call<T>,
    private var retryLimit: Int
) :
    retrofit2.Callback<T> {
    /**
     * Compared with post-increment against retryLimit, so a limit of 2 allows two retries, three
     * attempts in all (0<2, 1<2, then 2<2 fails). Retries triggered by a login change do not
     * increment it.
     */
    private var retryCount: Int = 0
companion object Companion{
    private val TAG: String = RetryingCallback::class.java.simpleName

    private fun observeForRetry(callback: RetryingCallback<*>) {
        // Like observeLoginChange: one retry on the next login-state change.
        observeLoginChange(callback)
    }


    private fun observeLoginChange(callback: RetryingCallback<*>) {
        val loginState = RadioLyApplication.Companion.getInstance().getUserSession()
            .getLoginState()

        // The next login-state change retries the call once, and the observer then removes itself.
        loginState.observeForever(object : Observer<Boolean?> {
            // observeForever immediately delivers a value the LiveData already holds. That first
            // delivery is skipped, so only a real change triggers the retry.
            private var skipInitial = loginState.value != null
            override fun onChanged(value: Boolean?) {
                if (skipInitial) {
                    skipInitial = false
                    return
                }
                // Removed before retrying so that a later login change cannot retry this call a
                // second time.
                loginState.removeObserver(this)
                onLoginChanged(callback, value)
            }
        })
    }

    /**
     * Retries whether the new state is logged in or logged out; isLoggedIn is not consulted.
     */
    private fun onLoginChanged(callback: RetryingCallback<*>, isLoggedIn: Boolean?) {
        callback.retryCall()
    }
}
    /**
     * Logs the "error" object's error_id and message together with the code, URL and current retry
     * count. If the body does not parse, empty strings are sent. A missing key throws
     * JSONException, which the outer catch swallows, so nothing is logged in that case.
     */
    private fun logNetworkError(response: Response<T>, url: String) {
        try {
            var errorJson: JSONObject? = null
            try {
                if (response.errorBody() != null) {
                    errorJson = JSONObject(response.errorBody().toString()).getJSONObject("error")
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val analyticsTracker = RadioLyApplication.Companion.getInstance().getAnalyticsTracker()
            analyticsTracker.logErrorSource(
                ErrorSourceModel(
                    errorJson?.getString("error_id") ?: "",
                    response.code().toString(),
                    "network_error",
                    errorJson?.getString("message") ?: "",
                    url,
                    retryCount, "","","","","","", false,
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A Retrofit call can run only once, so a clone is enqueued. This object receives its outcome
     * and keeps counting retries.
     */
    private fun retryCall( ) {
        val clone = call.clone()
        clone.enqueue(this)
    }

    override fun onResponse(call: retrofit2.Call<T>, response: Response<T>) {
        if (!RetrofitCallHelper.isSuccessful(response)) {

            try{
                // A network error is logged only if termsUrl's text contains the status code's
                // digits, e.g. code 500 when it contains "500".
                if(RadioLyApplication.Companion.getInstance().termsUrl.contains(response.code().toString())){
                    logNetworkError(response, call.request().url.toString())
                }
            }catch(e : Exception){
                e.printStackTrace()
            }
            if (RetrofitCallHelper.isForbidden(response)) {
                FirebaseCrashlytics.getInstance()
                    .recordException(ApiCallFailException(call.request().url.toString(), null))

                CommonLib.logout()
                CommonLib.showToast("You've been logged out. Please login again.")
                onFinalResponse(call, response)
                return
            }
            if (RetrofitCallHelper.isUnauthorized(response)) {
                // string() consumes the error body, so it cannot be read again later on this path.
                val isEmptyTokenError = JsonUtils.containsKeyAndValue(
                    response.errorBody()?.string(), "error_type",
                    ErrorType.EMPTY_AUTH_TOKEN.toString()
                )

                // Counts against the limit only when a token refresh has happened and the error is
                // not an empty-token error. Otherwise the token is cleared and the retry waits for
                // the next login change, with no final callback until that retried call completes.
                if (RadioLyApplication.isAuthTokenRefreshed && !isEmptyTokenError) {
                    if (retryCount++ < retryLimit) {
                        retryCall()
                    } else {
                        onFinalResponse(call, response)
                    }
                } else {
                    CommonLib.clearAuthToken()


                    // observeForever must be called on the main thread, hence the post.
                    Handler(Looper.getMainLooper()).post {
                        observeLoginChange(
                            this
                        )
                    }
                }

            } else if (retryCount++ < retryLimit) {
                Log.v(
                    TAG, ("Retrying API Call -  (" + retryCount
                            + " / " + retryLimit + ")")
                )

                // retry the call
                retryCall()
            } else {
                // max retries have been reached
                onFinalResponse(call, response)
            }

        } else {
            onFinalResponse(call, response)
        }

    }

    override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {

        if (!TextUtils.isEmpty(t.message)) {
            t.message?.let { Log.e(TAG, it) }
        }
        // Ignorable exceptions log the user out and end the call without any retry.
        if (RetrofitCallHelper.isIgnorableException(t)) {
            CommonLib.logout()
            onFinalFailure(call, t)
        } else if (RetrofitCallHelper.isSkippableException(t)) {
            // Neither branch increments retryCount, so retries on this path are not bounded by
            // retryLimit.
            if (!RadioLyApplication.isAuthTokenRefreshed) {
                CommonLib.clearAuthToken()
                Handler(Looper.getMainLooper()).post {
                    observeForRetry(
                        this
                    )
                }
            } else {
                // Retry the call if auth token is refreshed
                retryCall()
            }
        } else if (retryCount++ < retryLimit) {
            Log.v(
                TAG, ("Retrying API Call -  (" + retryCount
                        + " / " + retryLimit + ")")
            )

            // retry the call
            retryCall()
        } else {
            // max retries have been reached
            onFinalFailure(call, t)
        }
    }

    /**
     * Called when retries are exhausted or a failure is not retried.
     */
    abstract fun onFinalFailure(call: retrofit2.Call<T>, t: Throwable)

    abstract fun onFinalResponse(
        call: retrofit2.Call<T>,
        response: Response<T>
    )
}
