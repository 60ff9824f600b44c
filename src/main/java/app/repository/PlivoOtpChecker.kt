/*
 * Publishes whether an OTP send succeeded: true only when the response body exists and its status
 * equals 1, otherwise false.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.prinelix.novel.model.PlivoSendOtpModel

class PlivoOtpChecker(private val liveData: MutableLiveData<Boolean>) {
    suspend operator fun invoke(result: retrofit2.Response<PlivoSendOtpModel>) {
        val wrapped: PlivoSendOtpModel? = result.body()
        LiveDataUtils.setValueOnMain(
            liveData,
            wrapped != null && wrapped.status == 1
        )
    }
}
