/*
 * Turns an authentication response into a Boolean on a SingleLiveEvent. handleExactOk routes each
 * response either to a lambda that posts false or to handleAuthSuccess, and a network failure also
 * posts false. On the success path the auth token, first name and profile image URL are read from
 * the first result's authenticationInfo map. They are stored in UserPrefs, CommonLib and the
 * application instance before true is posted.
 */
package app.repository

import app.events.SingleLiveEvent
import app.network.api.handleExactOk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.AuthResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthTokenCallback(
    private val result: SingleLiveEvent<Boolean>
) : Callback<AuthResponse> {

    override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
        response.handleExactOk(
            onFailure = { postFalse(result) },
            onSuccess = { handleAuthSuccess(response, result) }
        )
    }

    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
        result.value = false
    }
}

private fun postFalse(result: SingleLiveEvent<Boolean>) {
    result.value = false
}

private fun handleAuthSuccess(
    response: Response<AuthResponse>,
    result: SingleLiveEvent<Boolean>
) {
    val fcr = FirebaseCrashlytics.getInstance()
    try {
        // This runs even when the body, the result list or the map is missing, so saveAuthToken
        // may get null. For an empty result list firstOrNull yields null, the block below is
        // skipped, and true is still posted.
        UserPrefs.saveAuthToken(
            response.body()
                ?.result?.firstOrNull()
                ?.authenticationInfo?.get("auth_token")
        )

        if (response.body()
                ?.result?.firstOrNull()
                ?.authenticationInfo != null
        ) {
            val firstName = response.body()
                ?.result?.firstOrNull()
                ?.authenticationInfo?.get("first_name")

            CommonLib.setFirstName(firstName)

            RadioLyApplication.instance.profileImageUrl =
                response.body()
                    ?.result?.firstOrNull()
                    ?.authenticationInfo?.get("image_url")
        }

        result.value = true
    } catch (e: Exception) {
        e.printStackTrace()
        result.value = false
        FirebaseCrashlytics.getInstance()
            .log("auth token null for device id = ${CommonLib.getDeviceId()}")
    } catch (e: Throwable) {
        // In this branch no value is posted; the throwable is only recorded to Crashlytics.
        e.printStackTrace()
        fcr.recordException(e)
    }
}
