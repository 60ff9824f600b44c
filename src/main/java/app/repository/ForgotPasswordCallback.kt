/*
 * Turns a forgot-password response into a ForgetPasswordResponseModel on a SingleLiveEvent.
 * handleSuccessRange sends the success case to postResult, which posts the body as is. The failure
 * case goes to handleForgotResponse, which builds a model from the status code and the error
 * body's message. A network failure posts null.
 */
package app.repository

import app.events.SingleLiveEvent
import app.network.api.handleSuccessRange
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.model.ForgetPasswordResponseModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordCallback(
    private val result: SingleLiveEvent<ForgetPasswordResponseModel>
) : Callback<ForgetPasswordResponseModel> {

    override fun onResponse(
        call: Call<ForgetPasswordResponseModel>,
        response: Response<ForgetPasswordResponseModel>
    ) {
        response.handleSuccessRange(
            onSuccess = { postResult(result, response) },
            onFailure = { handleForgotResponse(response, result) }
        )
    }

    override fun onFailure(call: Call<ForgetPasswordResponseModel>, t: Throwable) {
        result.value = null
    }
}

private fun postResult(
    result: SingleLiveEvent<ForgetPasswordResponseModel>,
    response: Response<ForgetPasswordResponseModel>
) {
    result.value = response.body()
}

private fun handleForgotResponse(
    response: Response<ForgetPasswordResponseModel>,
    result: SingleLiveEvent<ForgetPasswordResponseModel>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        // string() consumes the error stream once. Invalid JSON, or a missing message key below,
        // throws JSONException and ends in a null post. An absent error body gives a model with a
        // null message, e.g. code 400 and null.
        val errorObj =
            response.errorBody()?.string()?.let { JSONObject(it) }

        result.value = ForgetPasswordResponseModel(
            response.code(),
            errorObj?.getString("message")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        result.value = null
    } catch (e: Throwable) {
        e.printStackTrace()
        fcr.recordException(e)
    }
}
