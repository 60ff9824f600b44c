package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.mystore.OfferWallAcknowledgeResponse
import com.prinelix.novel.network.model.ApiCallFailException
import retrofit2.Response

/**
 * Returns the acknowledge response when the call succeeded and has a body;
 * otherwise records an `ApiCallFailException` and returns null.
 */
internal class OfferWallAcknowledger {
    suspend fun invokeOnFlow(flowValue: Response<*>): OfferWallAcknowledgeResponse? =
        if (!flowValue.isSuccessful || flowValue.body() == null) {
            FirebaseCrashlytics.getInstance().recordException(
                ApiCallFailException(
                    "reward/acknowledge_reward response null for ${CommonLib.getUserId()}",
                    null,
                ),
            )
            null
        } else {
            // The non-null cast is valid here because the branch above already ruled out null, but
            // a() is read a second time.
            flowValue.body() as OfferWallAcknowledgeResponse
        }
}
