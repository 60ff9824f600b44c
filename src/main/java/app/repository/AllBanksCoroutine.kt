/*
 * Reads the allBanks list from a PaymentAllBanksResponseWrapper body and sets it on the LiveData,
 * which gets null when the body is absent.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import com.prinelix.novel.app.payments.models.PaymentAllBanksResponseWrapper
import app.ui.LiveDataUtils
import retrofit2.Response

inline suspend fun AllBanksCoroutine(result: Response<*>, liveData: MutableLiveData<List<*>?>) {
    val response = (result.body() as PaymentAllBanksResponseWrapper?)?.allBanks
    LiveDataUtils.setValueSuspend(liveData, response)
}
