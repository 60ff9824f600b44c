package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.payments.models.PaytmValidateVPAResponseWrapper
import app.ui.LiveDataUtils.emitValue
import retrofit2.Response as y_2

class VpaValidationMapper constructor(
    private val liveData: MutableLiveData<Boolean?>
) : suspend (y_2<PaytmValidateVPAResponseWrapper>) -> Unit {
    override suspend operator fun invoke(response: y_2<PaytmValidateVPAResponseWrapper>) {
        // Emits null when the body or its validation field is absent, so observers must treat null
        // as unknown.
        emitValue(
            liveData,
            response.body()?.paytmValidateVPAResponseBody?.valid
        )
    }
}
