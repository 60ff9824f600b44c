package app.nudge

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import org.json.JSONObject

object JsonUtils {

    /**
     * Checks if the given `content` JSON string contains the specified key with a value matching
     * the provided `value`, ignoring case differences.
     *
     * @param content JSON string to parse.
     * @param key     The key to check in the JSON.
     * @param value   The value to match (case-insensitive).
     * @return `true` if the key exists and the value matches, `false` otherwise.
     */
    fun containsKeyAndValue(content: String?, key: String, value: String): Boolean {
        // Stays false for null content, a missing key, or any parse failure, so callers get one
        // negative answer for all of them.
        var isPresent = false
        try {
            if (content != null) {
                val jsonObject = JSONObject(content)
                if (jsonObject.has(key)) {
                    // getString coerces non-string values to text, so a numeric or boolean value
                    // is compared by its string form.
                    isPresent = jsonObject.getString(key).equals(value, ignoreCase = true)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is reported rather than thrown, so a bad payload never crashes the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Exception in containsKeyAndValue method : ${e.message}")
            )
        }
        return isPresent
    }

    /**
     * Checks if the given API response is successful, based on its status code.
     *
     * @param response The `BaseResponse` instance.
     * @return `true` if `status == 1`, `false` otherwise.
     */
    fun isSuccessful(response: BaseResponse<*>?): Boolean {
        // Only a status of exactly 1 counts as success; a null response is treated as a failure.
        return response != null && response.status == 1
    }
}
