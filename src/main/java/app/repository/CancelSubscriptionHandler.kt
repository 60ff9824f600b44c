/*
 * Reports a missing cancel-subscription response by setting the LiveData to false, then recording
 * a non-fatal ApiCallFailException in Crashlytics that names the current user id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.ApiCallFailException

class CancelSubscriptionHandler(private val liveData: b0_2<Boolean>) {
    suspend operator fun invoke(message: String) {
        LiveDataUtils.updateValue(liveData, false)
        // The cause argument is null, so the report carries only the message.
        FirebaseCrashlytics.getInstance().recordException(
            ApiCallFailException(
                "payment/cancel_subscription response null for ${CommonLib.getUserId()}",
                null
            )
        )
    }
}
