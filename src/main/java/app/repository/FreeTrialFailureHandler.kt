/*
 * Handles a failed free-trial call. It first emits false to the LiveData, then records an
 * ApiCallFailException naming the user to Crashlytics, without the passed exception text.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.ApiCallFailException
import app.ui.LiveDataUtils

class FreeTrialFailureHandler(private val liveData: b0_2<Any?>) {

    suspend fun startWith(exception: String) {
        LiveDataUtils.emit(liveData, false)

        FirebaseCrashlytics.getInstance().recordException(ApiCallFailException("payment/create_free_trial response null for ${CommonLib.getUserId()}", null))
    }

}
