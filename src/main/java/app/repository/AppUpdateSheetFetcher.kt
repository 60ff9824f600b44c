package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.appupdate.AppUpdateSheetArgs
import com.prinelix.novel.network.model.ApiCallFailException
import retrofit2.Response

/**
 * Posts the app update sheet arguments (possibly null) into the LiveData.
 * A missing body is recorded as an `ApiCallFailException` first.
 */
internal class AppUpdateSheetFetcher(
    private val result: Response<*>,
    private val liveData: MutableLiveData<Any?>,
) {
    suspend fun fetch() {
        // The nullable cast turns a null body() into a null model, but a value of any other type
        // throws.
        val model = result.body() as AppUpdateSheetArgs?
        if (model == null) {
            // This is only logged, not thrown. The null is still posted below, so observers can
            // tell the failure apart from a missing update.
            FirebaseCrashlytics.getInstance().recordException(
                ApiCallFailException(
                    "hasAppUpdate response null for ${CommonLib.getUserId()}",
                    null,
                ),
            )
        }
        liveData.postValue(model)
    }
}
