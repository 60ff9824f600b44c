package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.ExitRecommendationData
import retrofit2.Response

/**
 * Posts the exit recommendation data (possibly null) into the LiveData.
 * A missing body is recorded as a `GenericPaymentException` first.
 */
internal class ExitRecommendationFetcher(
    private val result: Response<*>,
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun fetch() {
        // Only a null result is recorded. Whatever the model is, it is still posted to the
        // LiveData.
        val model = result.body() as ExitRecommendationData?
        if (model == null) {
            // The message names the book list endpoint, which sets these reports apart from other
            // null bodies.
            FirebaseCrashlytics.getInstance().recordException(
                GenericPaymentException(
                    "content_api/book.get_list response null for ${CommonLib.getUserId()}",
                ),
            )
        }

        liveData.postValue(model)
    }
}
