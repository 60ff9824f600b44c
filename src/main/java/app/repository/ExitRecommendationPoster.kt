/*
 * Publishes an exit recommendation from a Retrofit response with setValue, so invoke must run on
 * the main thread; a missing body is logged to Crashlytics and published as null.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.model.ExitRecommendationData

class ExitRecommendationPoster(
    private val response: retrofit2.Response<ExitRecommendationData>,
    private val liveData: MutableLiveData<ExitRecommendationData?>
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val result: ExitRecommendationData? = response.body()
        if (result != null) {
            liveData.setValue(result)
        } else {
            // The exception message includes the current user id, and logging happens before
            // observers receive null.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(com.prinelix.novel.app.payments.exception.GenericPaymentException("content_api/book.get_list response null for ${com.prinelix.novel.app.shared.CommonLib.getUserId()}"))
            liveData.setValue(null)
        }
    }
}
