package app.repository

import androidx.lifecycle.MutableLiveData

import com.prinelix.novel.app.payments.models.PaymentAllBanksResponseWrapper
import app.ui.LiveDataUtils
import retrofit2.Response as y_2

/**
 * A null wrapper and a null bank list both give null.
 */
inline suspend fun AllBanksCoroutine(result: y_2<*>, liveData: MutableLiveData<List<*>?>) {
    val response = (result.body() as PaymentAllBanksResponseWrapper?)?.allBanks
    LiveDataUtils.setValueSuspend(liveData, response)
}
