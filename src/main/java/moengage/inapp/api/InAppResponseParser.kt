/*
 * Turns NetworkResponse values from the in-app endpoints into ApiResult values. Sync responses
 * become SyncData with a mapped campaign list, tracking responses become a boolean success, and
 * single-campaign responses become an HTML or native payload chosen by "inapp_type". Failures are
 * shaped differently per method: user-facing messages picked by status code, an ApiError with the
 * raw code and body, or a bare ApiFailure. The methods share no mutable state, only the tag and
 * sdkInstance's logger.
 */
package moengage.inapp.api

import app.trigger.CampaignMapper
import bk.ApiFailure
import bk.ApiResult
import bk.ApiSuccess
import bk.SdkInstance
import core.utils.logArray
import inapp.campaign.BaseCampaignPayload
import inapp.campaign.HtmlCampaign
import inapp.campaign.NativeCampaignPayload
import qk.NetworkFailure
import qk.NetworkResponse
import qk.NetworkSuccess
import ul.CampaignType
import app.network.request.ApiError
import app.network.request.SyncData
import org.json.JSONObject

internal class InAppResponseParser(private val sdkInstance: SdkInstance) {
    private val tag = "InApp_8.0.0_Parser"

    fun campaignsFromResponse2(responseJson: JSONObject): List<BaseCampaignPayload> {
        return try {
            // A missing "campaigns" key or an empty array gives an empty list rather than an
            // error.
            if (!responseJson.has("campaigns")) return emptyList()
            val jsonArray = responseJson.getJSONArray("campaigns")

            if (jsonArray.length() == 0) return emptyList()

            logArray(tag, jsonArray)

            val campaignList: MutableList<BaseCampaignPayload> = mutableListOf()
            val campaignMapper = CampaignMapper()
            for (iterator in 0 until jsonArray.length()) {
                // Each entry has its own try, so one bad entry is logged and skipped while the
                // rest survive; three entries with a malformed second one yield a list of two.
                try {
                    val campaignJson: JSONObject = jsonArray.getJSONObject(iterator)
                    campaignList.add(campaignMapper.mapCampaign(campaignJson))
                } catch (th: Throwable) {
                    sdkInstance.logger.log(1, th) { "$tag campaignsFromResponse() : " }
                }
            }
            campaignList
        } catch (th: Throwable) {
            sdkInstance.logger.log(1, th) { "$tag campaignsFromResponse() : " }
            emptyList()
        }
    }

    fun parseSyncResponse(responseJson: JSONObject): SyncData {
        val campaignList = campaignsFromResponse2(responseJson)
        // If "sync_interval" is absent, the value becomes -1.
        val syncInterval = responseJson.optLong(
            "sync_interval",
            -1
        )
        // Unlike sync_interval, this key is required: getLong throws JSONException when it is
        // missing or not numeric, and nothing in this class catches it.
        val inAppMinDelay = responseJson.getLong("min_delay_btw_inapps")

        return SyncData(
            campaigns = campaignList,
            syncInterval = syncInterval,
            minDelay = inAppMinDelay,
        )
    }

    fun syncFromResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is NetworkFailure -> {
                // The status code and body are dropped; callers see only that the call failed.
                ApiFailure()
            }
            is NetworkSuccess -> {
                ApiSuccess(data = parseSyncResponse(JSONObject(response.data)))
            }
        }
    }

    fun validateResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is NetworkSuccess -> {
                ApiSuccess(data = true)
            }

            is NetworkFailure -> {
                ApiFailure()
            }
        }
    }

    fun campaignOrErrorFromResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is NetworkFailure -> {
                // A status of -100 gets the no-connection text, 500–599 the server text, and
                // 400–499 the body's "description". Any other code, such as 302, also falls back
                // to the no-connection text.
                when (response.statusCode) {
                    -100 -> ApiFailure("No Internet Connection.\n Please connect to internet and try again.")
                    in 500..599 -> ApiFailure("Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.")
                    in 400..499 -> ApiFailure(
                        JSONObject(response.body).getString("description")
                    )
                    else -> ApiFailure("No Internet Connection.\n Please connect to internet and try again.")
                }
            }
            is NetworkSuccess -> {
                val requestJson = JSONObject(response.data)
                val type = requestJson.getString("inapp_type")
                // valueOf needs the exact constant name, so "html" in lowercase throws
                // IllegalArgumentException. The when has no else, so HTML and NATIVE are the only
                // constants.
                val campaignType = CampaignType.valueOf(type)
                val baseCampaignPayload: BaseCampaignPayload = when (campaignType) {
                    CampaignType.HTML -> parseHtmlCampaign(requestJson)
                    CampaignType.NATIVE -> parseNativeCampaign(requestJson)
                }
                ApiSuccess(data = baseCampaignPayload)
            }
        }
    }

    fun rawJsonFromResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is NetworkFailure -> {
                // There is no 4xx branch here, so a 404 falls through to the no-connection text.
                when (response.statusCode) {
                    -100 -> ApiFailure("No Internet Connection.\n Please connect to internet and try again.")
                    in 500..599 -> ApiFailure("Could not reach MoEngage Server.\n Please try again or contact MoEngage Support.")
                    else -> ApiFailure("No Internet Connection.\n Please connect to internet and try again.")
                }
            }
            is NetworkSuccess -> {
                ApiSuccess(data = JSONObject(response.data))
            }
        }
    }

    fun campaignFromResponse2(response: NetworkResponse): ApiResult {
        return try {
            return when (response) {
                is NetworkFailure -> ApiFailure(
                    ApiError(
                        code = response.statusCode,
                        responseJson = response.body,
                        isSystemError = false,
                    )
                )
                is NetworkSuccess -> {
                    val requestJson = JSONObject(response.data)
                    val type = requestJson.getString("inapp_type")
                    val campaignType = CampaignType.valueOf(type)
                    val incentivizedCampaign: BaseCampaignPayload = when (campaignType) {
                        CampaignType.HTML -> parseHtmlCampaign(requestJson)
                        CampaignType.NATIVE -> parseNativeCampaign(requestJson)
                    }

                    ApiSuccess(data = incentivizedCampaign)
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag campaignFromResponse() : " }
            ApiFailure(
                ApiError(
                    code = 200,
                    responseJson = (response as NetworkSuccess).data,
                    isSystemError = true
                )
            )
        }
    }

    private fun parseHtmlCampaign(responseJson: JSONObject): HtmlCampaign {
        return ResponseParser().htmlCampaignFromJson(responseJson)
    }

    private fun parseNativeCampaign(responseJson: JSONObject): NativeCampaignPayload {
        val payload = ResponseParser()
        // "template_type" is required. "SELF_HANDLED" goes to the self-handled parser and any
        // other value to the regular native parser.
        return if ("SELF_HANDLED" == responseJson.getString("template_type")) {
            payload.selfHandledCampaignFromJson(responseJson)
        } else {
            payload.nativeCampaignFromJson(responseJson)
        }
    }
}
