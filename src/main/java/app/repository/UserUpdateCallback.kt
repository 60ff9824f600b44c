/*
 * Chains a second profile request onto the first. Any response, whatever its status, starts either
 * uploadUserCover or updateUserProfile on the NetworkDataSource with the same user, field and
 * SingleLiveEvent, so that later call posts the final outcome. Only a network failure of the first
 * call posts false here.
 */
package app.repository

import app.events.SingleLiveEvent
import com.prinelix.novel.app.models.UserModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserUpdateCallback(
    private val uploadCover: Boolean,
    private val source: NetworkDataSource,
    private val userModel: UserModel,
    private val field: String,
    private val result: SingleLiveEvent<Boolean>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (uploadCover) {
            source.uploadUserCover(
                userModel,
                field,
                result
            )
        } else {
            source.updateUserProfile(
                userModel,
                field,
                null,
                result
            )
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        result.value = false
    }
}
