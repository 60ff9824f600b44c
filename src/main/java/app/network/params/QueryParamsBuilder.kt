/*
 * Gathers the current user, device and environment values into a map, turns it into JSON and
 * URL-encodes it as one string. getEncodedParams runs buildParams and then encode. The object
 * holds no state and re-reads every value on each call.
 */
package app.network.params

import android.util.Log
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import java.net.URLEncoder
import org.json.JSONObject

object QueryParamsBuilder {

    // Serializes the params to JSON and URL-encodes it; returns an empty string on failure
    private fun encode(params: Map<String, Any?>): String {
        return try {
            val json = JSONObject(params).toString()
            // URLEncoder applies form encoding, so spaces become '+' and JSON punctuation is
            // percent-escaped.
            URLEncoder.encode(json, "UTF-8")
        } catch (e: Exception) {
            Log.e("Encoding Error", e.toString())
            ""
        }
    }

    private fun buildParams(logEvent: (String, String) -> Unit): Map<String, Any?> {
        val writerUrl = CommonLib.getWriterUrl()
        val uid = CommonLib.getUid()
        val accessToken = CommonLib.getAccessToken()
        val fcmToken = CommonLib.getFcmToken()
        // base_url and is_prod both come from the same exact-string comparison. Any other host
        // value gives the second URL and false.
        val baseUrl = if (ApiHosts.baseUrl.equals("api.reader.example/v2")) "https://api.reader.example"
        else "https://api-qa.reader.example"
        val isProd = ApiHosts.baseUrl.equals("api.reader.example/v2")
        val fullName = CommonLib.getFullName()
        val userImage = CommonLib.getUserImage()
        val localTimeZone = CommonLib.getLocalTimeZone()
        val deviceId = CommonLib.getDeviceId()
        // logEvent receives uid and access token only when both are non-null and non-empty, and it
        // runs before the map is built.
        if (!uid.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            logEvent(uid, accessToken)
        }
        val isIamAuthFlowEnabled = AppSettings.isIamAuthFlowEnabled
        return mapOf(
            "writer_url" to writerUrl,
            "uid" to uid,
            "access_token" to accessToken,
            "fcm_token" to fcmToken,
            "base_url" to baseUrl,
            "is_prod" to isProd,
            "platform" to "android",
            "app_version" to "734",
            "full_name" to fullName,
            "local_time_zone" to localTimeZone,
            "device_id" to deviceId,
            "is_iam_auth_flow_enabled" to isIamAuthFlowEnabled,
            "user_image" to userImage
        )
    }

    @JvmStatic
    fun getEncodedParams(logEvent: (String, String) -> Unit): String {
        // On a serialization or encoding failure this returns an empty string instead of throwing.
        return encode(buildParams(logEvent))
    }
}
