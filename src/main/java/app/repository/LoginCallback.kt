/*
 * Handles a login response: handleExactOk sends failures to handleLoginError and success to
 * handleLoginSuccess. handleLoginSuccess marks the app logged in, stores the user's id and date of
 * birth in CommonLib, and passes the user to the LiveData. A network failure only posts a plain
 * AppEvent on the default EventBus.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.events.AppEvent
import app.network.api.handleExactOk
import app.ui.setValueSafely
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserLoginModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
    private val liveData: LiveData<Any>
) : Callback<UserLoginModelWrapper> {

    override fun onResponse(
        call: Call<UserLoginModelWrapper>,
        response: Response<UserLoginModelWrapper>
    ) {
        response.handleExactOk(
            onFailure = { handleLoginError(response, liveData) },
            onSuccess = { handleLoginSuccess(response, liveData) }
        )
    }

    override fun onFailure(call: Call<UserLoginModelWrapper>, t: Throwable) {
        EventBus.getDefault().post(AppEvent())
    }
}

private fun handleLoginError(
    response: Response<UserLoginModelWrapper>,
    liveData: LiveData<Any>
) {
    // Only a 502 clears the LiveData; every error code, 502 included, is logged to Crashlytics.
    if (response.code() == 502) {
        liveData.setValueSafely(null)
    }
    FirebaseCrashlytics
        .getInstance()
        .log("user.login error => ${response.code()}")
}

private fun handleLoginSuccess(
    response: Response<UserLoginModelWrapper>,
    liveData: LiveData<Any>
) {
    // This is set before the body is read, so loggedIn is true even when the body holds no user
    // and null is passed on.
    RadioLyApplication.instance.loggedIn = true

    val user = response.body()
        ?.result?.firstOrNull()
        ?.userInfo

    user?.let {
        CommonLib.setUserId(it.uid)
        it.dob?.let(CommonLib::setDob)
        CommonLib.setCacheInvalidationRequired(true)
    }

    liveData.setValueSafely(user)
}
