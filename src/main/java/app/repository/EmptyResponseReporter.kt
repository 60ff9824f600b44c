/*
 * Handles a missing onboarding explore-feed response by setting the LiveData to null, then logging
 * a GenericPaymentException to Crashlytics that names the current user id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.shared.CommonLib

class EmptyResponseReporter(private val liveData: MutableLiveData<Any?>) {
    suspend operator fun invoke(message: String) {
        LiveDataUtils.updateValue(liveData, null)
        FirebaseCrashlytics.getInstance().recordException(
            GenericPaymentException(
                "feed_api/novel_onb_explore_feed response null for ${CommonLib.getUserId()}"
            )
        )
    }
}
