/*
 * Converts the network result of an inbox fetch into an ApiResult holding one string map per
 * message. parseResponse maps failures straight to ApiFailure and passes success bodies to
 * parseSyncResponse. That method reads the messagesInfo array and turns each entry's data object
 * into a map tagged with its source and the top-level on_app_open flag. Blank or malformed bodies
 * produce fewer messages or none, never an exception from parsing.
 */
package inbox.remote

import core.model.ApiFailure
import core.model.ApiResult
import core.model.ApiSuccess
import core.model.SdkInstance
import core.network.NetworkFailure
import core.network.NetworkResponse
import core.network.NetworkSuccess
import inbox.model.InboxMessagesResponse
import org.json.JSONObject

internal class ResponseParser(
    private val sdkInstance: SdkInstance
) {

    private val logTag = "PelroTro_5.0.0_ResponseParser"

    /**
     * An entry without a data object yields an empty map. That empty map is still added to the
     * list, so the list keeps one map per readable entry.
     */
    private fun parseMessagePayload(campaignJson: JSONObject, onAppOpen: Boolean): Map<String, String?> {
        return if (campaignJson.has("data")) {
            val payloadJson = campaignJson.getJSONObject("data")
            with(payloadJson.toStringMap()) {
                put("moe_push_source", "remote_inbox")
                put("from_appOpen", onAppOpen.toString())
                return@with this
            }
        } else emptyMap()
    }

    /**
     * getString coerces non-string values to text, so a numeric 5 becomes "5" and a nested object
     * becomes its JSON string.
     */
    private fun JSONObject.toStringMap() = HashMap<String, String>(length()).apply {
        val keysItr: Iterator<String> = keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            val value = getString(key)
            put(key, value)
        }
    }

    fun parseResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is NetworkSuccess -> ApiSuccess(parseSyncResponse(response.body()))
            is NetworkFailure -> ApiFailure()
        }
    }

    fun parseSyncResponse(responseBody: String): InboxMessagesResponse {
        try {
            if (responseBody.isBlank()) {
                return InboxMessagesResponse(campaignsPayloadList = emptyList())
            }
            val json = JSONObject(responseBody)
            val onAppOpen = json.optBoolean("on_app_open", false)
            if (!json.has("messagesInfo")) return InboxMessagesResponse(campaignsPayloadList = emptyList())
            val campaignPayloadJson = json.getJSONArray("messagesInfo")
            val campaignPayloadList = ArrayList<Map<String, String?>>(campaignPayloadJson.length())

            // A failing entry, such as an element that is not an object, is logged and skipped so
            // the remaining messages are still parsed.
            for (i in 0 until campaignPayloadJson.length()) {
                try {
                    val campaignPayload = campaignPayloadJson.getJSONObject(i)
                    val campaignJson = parseMessagePayload(campaignPayload, onAppOpen)
                    campaignPayloadList.add(campaignJson)
                } catch (exception: Exception) {
                    sdkInstance.logger.log(1, exception) { "$logTag parseSyncResponse() : " }
                }
            }
            return InboxMessagesResponse(campaignsPayloadList = campaignPayloadList)
        } catch (exception: Exception) {
            sdkInstance.logger.log(1, exception) { "$logTag processSuccessResponse() : " }
            return InboxMessagesResponse(campaignsPayloadList = emptyList())

        }
    }

}
