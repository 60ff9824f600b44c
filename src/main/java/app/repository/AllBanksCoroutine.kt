package app.repository

import androidx.lifecycle.b0_2

import com.prinelix.novel.app.payments.models.PaymentAllBanksResponseWrapper
import app.ui.LiveDataUtils
import q20.y_2

/**
 * A null wrapper and a null bank list both give null.
 */
inline suspend fun AllBanksCoroutine(result: y_2<*>, liveData: b0_2<List<*>?>) {
    val response = (result.a() as PaymentAllBanksResponseWrapper?)?.allBanks
    LiveDataUtils.setValueSuspend(liveData, response)
}
