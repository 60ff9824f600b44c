/*
 * Handles a null delete-user response by setting the Boolean LiveData to false and then recording
 * an ApiCallFailException with the endpoint and current user id in Crashlytics.
 */
package app.repository

import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils
import com.prinelix.novel.network.model.ApiCallFailException

suspend inline fun DeleteUserCoroutine(liveData: MutableLiveData<Boolean>, value: String) {
    LiveDataUtils.setValueSuspend(liveData, false)
    FirebaseCrashlytics.getInstance().recordException(ApiCallFailException("user_api/delete_user/ response null for ${CommonLib.getUserId()}", null))
}
