/*
 * Each contract method passes its request to the api manager and hands the resulting
 * NetworkResponse to one shared InAppResponseParser, which turns it into an ApiResult. The
 * repository adds no logic or state of its own. The parser is built once from sdkInstance, and the
 * calls do not depend on each other.
 */
package moengage.inapp.api

import bk.SdkInstance
import bk.ApiResult
import app.network.request.ApiRequest
import app.network.request.MetaRequest
import app.network.request.SyncRequest
import app.network.request.TrackRequest

/**
 * The repository class that provides data for in app module from webservice.
 */
internal class InAppRepository(
    private val sdkInstance: SdkInstance,
    private val apiManager: DeliveryStatsApi
) : InAppRepositoryContract {

    private val parser = InAppResponseParser(sdkInstance)

    override fun getInAppMeta(inAppMetaRequest: MetaRequest): ApiResult {
        return parser.syncFromResponse(apiManager.getMeta(inAppMetaRequest))
    }

    override fun fetchCampaigns(request: ApiRequest): ApiResult {
        return parser.campaignOrErrorFromResponse(apiManager.getCampaigns(request))
    }

    override fun fetchSyncData(request: SyncRequest): ApiResult {
        return parser.rawJsonFromResponse(apiManager.getSyncData(request))
    }

    override fun sendTrackingRequest(request: TrackRequest): ApiResult {
        return parser.validateResponse(apiManager.trackEvent(request))
    }

    /**
     * Unlike fetchCampaigns, a failure here comes back as an ApiError holding the raw status code
     * and body rather than a message.
     */
    override fun fetchRawCampaign(request: ApiRequest): ApiResult {
        return parser.campaignFromResponse2(apiManager.getRawCampaign(request))
    }
}
