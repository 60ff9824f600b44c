/*
 * Builds a ResetPasswordResponseModel for a password reset and posts it to a SingleLiveEvent,
 * copying the requested password from the request model on both paths. handleSuccessRange sends
 * success to applyResetResponse, which writes status and password into the body. Failure goes to
 * handleResetSuccess, which builds a new model from the status code and the error body's message.
 * A network failure posts null.
 */
package app.repository

import app.events.SingleLiveEvent
import app.network.api.handleSuccessRange
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.model.ResetPasswordRequestModel
import com.prinelix.novel.model.ResetPasswordResponseModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetPasswordCallback(
    private val model: ResetPasswordRequestModel,
    private val result: SingleLiveEvent<ResetPasswordResponseModel>
) : Callback<ResetPasswordResponseModel> {

    override fun onResponse(
        call: Call<ResetPasswordResponseModel>,
        response: Response<ResetPasswordResponseModel>
    ) {
        response.handleSuccessRange(
            onSuccess = {
                applyResetResponse(response, model, result)
            },
            onFailure = {
                handleResetSuccess(response, model, result)
            }
        )
    }

    override fun onFailure(call: Call<ResetPasswordResponseModel>, t: Throwable) {
        result.value = null
    }
}

private fun applyResetResponse(
    response: Response<ResetPasswordResponseModel>,
    model: ResetPasswordRequestModel,
    result: SingleLiveEvent<ResetPasswordResponseModel>
) {
    // If the body is null, apply is skipped and also still runs with null, so null is posted.
    // Otherwise the same body object is posted carrying, say, status 200.
    response.body()?.apply {
        status = response.code()
        password = model.password
    }.also {
        result.value = it
    }
}

private fun handleResetSuccess(
    response: Response<ResetPasswordResponseModel>,
    model: ResetPasswordRequestModel,
    result: SingleLiveEvent<ResetPasswordResponseModel>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        val jsonObj =
            response.errorBody()?.string()?.let(::JSONObject)

        result.value = ResetPasswordResponseModel(
            response.code(),
            "",
            model.password,
            jsonObj?.getString("message")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        result.value = null
    } catch (e: Throwable) {
        e.printStackTrace()
        fcr.recordException(e)
    }
}
