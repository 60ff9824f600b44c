/*
 * Handles a null resume-subscription response by setting the Boolean LiveData, imported as b0_2,
 * to false and then recording an ApiCallFailException with the current user id in Crashlytics.
 */
package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils
import com.prinelix.novel.network.model.ApiCallFailException

suspend inline fun ResumeSubscriptionCoroutine(liveData: b0_2<Boolean>, value: String) {
    LiveDataUtils.setValueSuspend(liveData, false)
    FirebaseCrashlytics.getInstance().recordException(ApiCallFailException("payment/resume_subscription response null for ${CommonLib.getUserId()}", null))
}
