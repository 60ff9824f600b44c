package app.repository

import androidx.lifecycle.MutableLiveData as b0_2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils
import com.prinelix.novel.network.model.ApiCallFailException

/**
 * Reports a failed delete as false; the value argument is not used, and the exception is recorded
 * only after the false result is set.
 */
suspend inline fun DeleteUserCoroutine(liveData: b0_2<Boolean>, value: String) {
    LiveDataUtils.setValueSuspend(liveData, false)
    FirebaseCrashlytics.getInstance().recordException(ApiCallFailException("user_api/delete_user/ response null for ${CommonLib.getUserId()}", null))
}
