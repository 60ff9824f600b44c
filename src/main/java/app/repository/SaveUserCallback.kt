/*
 * Reports a user-save call as a Boolean. handleExactOk posts false for a rejected response, and a
 * network failure also posts false. Success hands the UserModel held since construction to
 * CommonLib before posting true.
 */
package app.repository

import app.events.SingleLiveEvent
import app.network.api.handleExactOk
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveUserCallback(
    private val result: SingleLiveEvent<Boolean>,
    private val user: UserModel
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleExactOk(
            onFailure = { postFalse(result) },
            onSuccess = { saveUserAndPostTrue(user, result) }
        )
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        result.value = false
    }
}

private fun postFalse(result: SingleLiveEvent<Boolean>) {
    result.value = false
}

private fun saveUserAndPostTrue(
    user: UserModel,
    result: SingleLiveEvent<Boolean>
) {
    // True is posted right after this call returns, without waiting on any result from it.
    CommonLib.saveUserProfileAsync(user)
    result.value = true
}
