package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.ApiCallFailException
import app.ui.LiveDataUtils

/**
 * On a failed app update call, posts null via
 * `LiveDataUtils.publishValue(liveData, null)`, then records an
 * `ApiCallFailException`.
 */
internal class AppUpdateFailureReporter(
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun invokeOnString(errorMessage: String) {
        // Publishing comes first, so observers are cleared before the crash report. The report
        // reuses the "response null" text even though the call itself failed, and errorMessage is dropped.
        LiveDataUtils.publishValue(liveData, null)
        FirebaseCrashlytics.getInstance().recordException(
            ApiCallFailException(
                "hasAppUpdate response null for ${CommonLib.getUserId()}",
                null,
            ),
        )
    }
}
