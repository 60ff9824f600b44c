/*
 * Turns an OTP-send response into a Boolean success signal on the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.model.PlivoSendOtpModel
import retrofit2.Response

class OtpSendResultHandler(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(response: Response<PlivoSendOtpModel>) {
        val model = response.body()
        // True only for a non-null body with status 1; status 0 or a missing body emits false.
        LiveDataUtils.emitValue(liveData, model != null && model.status==1)
    }
}
