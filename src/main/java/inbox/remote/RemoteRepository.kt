/*
 * Implements InboxRepository by passing the request to ApiManager, then converting the
 * NetworkResponse into an ApiResult with a ResponseParser built from the same SdkInstance.
 */
package inbox.remote

import core.model.ApiResult
import core.model.SdkInstance
import inbox.model.InboxRequest

internal class RemoteRepository(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager
) : InboxRepository {

    private val responseParser = ResponseParser(sdkInstance)
    private val logTag = "PelroTro_5.0.0_RemoteRepository"

    override fun fetchCampaigns(request: InboxRequest): ApiResult {
        sdkInstance.logger.log { "$logTag fetchCampaignsFromServer() : Will fetch campaigns from server." }
        return apiManager.fetchCampaignsFromServer(request)
            .let {
                responseParser.parseResponse(it)
            }
    }

}
