/*
 * Publishes the body of an explore-feed response captured at construction to the LiveData, and
 * logs a Crashlytics exception when that body is missing.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.onboarding.model.ExploreBooks
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.shared.CommonLib
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ExploreBooksForwarder(private val response: Response<ExploreBooks>, private val liveData: MutableLiveData<in ExploreBooks?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Retrofit's body() is null for non-successful responses and empty bodies, so the failure
        // is logged and null still flows on.
        val data = response.body() ?: run {
            FirebaseCrashlytics.getInstance().recordException(
                GenericPaymentException(
                    "feed_api/novel_onb_explore_feed response null for ${CommonLib.getUserId()}"
                )
            )
            null
        }
        // postValue hands the value to the main thread, so this can run from a background
        // coroutine; observers get null when the body was missing.
        liveData.postValue(data)
    }
}
