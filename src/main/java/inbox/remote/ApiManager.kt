/*
 * Builds and sends the POST request that fetches inbox messages, and returns the network layer's
 * response. fetchCampaignsFromServer builds the endpoint from the SDK's base URI and attaches the
 * JSON body from RequestJsonBuilder. It also applies the request's encryption key and
 * connection-close flag, then runs the request through NetworkExecutor.
 */
package inbox.remote

import core.authorization.AuthorizationHandler
import core.model.SdkInstance
import core.network.NetworkExecutor
import core.network.NetworkFailure
import core.network.NetworkResponse
import core.network.RequestType
import core.utils.createApiRequest
import core.utils.getBaseUriBuilder
import inbox.model.InboxRequest

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val authorizationHandler: AuthorizationHandler,
) {

    private val logTag = "PelroTro_5.0.0_ApiManager"

    fun fetchCampaignsFromServer(request: InboxRequest): NetworkResponse {
        try {
            val endPoint = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v1/getAndroidInboxMessages")
                .build()
            val requestBuilder = createApiRequest(
                baseUrl = endPoint,
                requestType = RequestType.POST,
                sdkInstance = sdkInstance,
                authorizationHandler,
                cryptoKey = request.networkDataEncryptionKey
            )
                .body(RequestJsonBuilder().buildRequestBody(request))
                .closeConnectionAfterRequest(request.shouldCloseConnectionAfterRequest)
            return NetworkExecutor(requestBuilder.build(), sdkInstance).execute()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(
                1,
                throwable
            ) { "$logTag fetchCampaignsFromServer() " }
            return NetworkFailure(-100, "")
        }
    }
}
