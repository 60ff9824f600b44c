package app.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.GCDApiErrorException
import com.prinelix.novel.model.gcd.AppsFlyerResponse
import com.prinelix.novel.network.model.ApiCallFailException
import retrofit2.Response

/**
 * Mapper for the AppsFlyer GCD response.
 *
 * 1. When the response is successful, has a body and the body's status is `1`, the body's
 *    `result` is returned.
 * 2. Otherwise two non-fatals are recorded in Crashlytics, an [ApiCallFailException] and a
 *    [GCDApiErrorException] carrying the user id, the error body, the status and the response
 *    code, and `null` is returned.
 */
internal class AppsFlyerResponseMapper {
	/**
	 * Every failure path returns null, so callers cannot tell a failed call from a non-1 status.
	 */
	suspend operator fun invoke(wrapper: Response<AppsFlyerResponse>): String? {
		val localResponse: Response<AppsFlyerResponse> = wrapper
		// Both the success flag and a body are required; a body on a failed response is not used.
		if (localResponse.isSuccessful && localResponse.body() != null) {
			val outcome = localResponse.body()
			// Status 1 is the only value accepted; any other status is treated as failure.
			if (outcome != null && outcome.status == 1) {
				return localResponse.body()?.result?.deeplink
			}
		}

		// This message says the response was null even when a body exists with another status.
		FirebaseCrashlytics.getInstance().recordException(ApiCallFailException("user_api/get_app_flyer_gcd response null for ${CommonLib.getUserIdWrapped()}", null))

		// Status is read from the body and may print as null; the response code is passed
		// separately.
		FirebaseCrashlytics.getInstance().recordException(GCDApiErrorException("${CommonLib.getUserIdWrapped()} ${wrapper.errorBody()} ${wrapper.body()?.status}", "${wrapper.code()}"))
		return null
	}
}
