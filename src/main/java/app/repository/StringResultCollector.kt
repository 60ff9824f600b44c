/*
 * Turns every failure of the benefit plan request into null on its holder, posted rather than set.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils

/**
 * Error callback that posts `null` to [benefitPlanListModelLiveData].
 */
internal class StringResultCollector(
    private val benefitPlanListModelLiveData: MutableLiveData<Any?>,
) {

    /**
     * The message is ignored, so a null message also posts null.
     */
    suspend fun invoke(error: String?) {
        LiveDataUtils.postValue(benefitPlanListModelLiveData, null)
    }
}
