/*
 * Reduces a VPA validation response to its valid flag and emits that flag to a Boolean LiveData
 * through emitValue.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmValidateVPAResponseWrapper
import app.ui.LiveDataUtils.emitValue
import retrofit2.Response

class VpaValidationMapper constructor(
    private val liveData: MutableLiveData<Boolean?>
) : suspend (Response<PaytmValidateVPAResponseWrapper>) -> Unit {
    override suspend operator fun invoke(response: Response<PaytmValidateVPAResponseWrapper>) {
        // A missing outer body or missing inner response body emits null, not false.
        emitValue(
            liveData,
            response.body()?.paytmValidateVPAResponseBody?.valid
        )
    }
}
