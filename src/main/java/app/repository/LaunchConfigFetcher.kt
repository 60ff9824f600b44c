/*
 * Extracts the launch config list from a Retrofit response and returns it as a non-null list. When
 * the call was unsuccessful or its body carried no result, it records an ApiCallFailException
 * naming the user to Crashlytics.
 */
package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.models.LaunchConfigModel
import com.prinelix.novel.app.models.LaunchConfigModelWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.network.model.ApiCallFailException
import retrofit2.Response

class LaunchConfigFetcher() {

    suspend fun start(response: Response<LaunchConfigModelWrapper>): List<LaunchConfigModel> {
        val configs: List<LaunchConfigModel>? =
            if (response.isSuccessful && response.body()?.result != null) {
                response.body()?.result ?: emptyList()
            } else {
                FirebaseCrashlytics.getInstance().recordException(
                    ApiCallFailException(
                        "feed/launch_config response null for ${CommonLib.getUserId()}",
                        null
                    )
                )

                null
            }

        // A failed call yields an empty list, so callers cannot tell it apart from a successful
        // empty result.
        return configs ?: emptyList()
    }
}
