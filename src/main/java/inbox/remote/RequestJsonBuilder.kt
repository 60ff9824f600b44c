/*
 * Builds the inbox fetch body from the request's params plus the app-open flag, device model and
 * last-updated time, all nested under query_params.
 */
package inbox.remote

import android.os.Build
import inbox.model.InboxRequest
import org.json.JSONObject

internal class RequestJsonBuilder {

    fun buildRequestBody(request: InboxRequest): JSONObject {
        val requestParams = request.requestParams
        requestParams
            .putBoolean("on_app_open", request.isOnAppOpen())
            .putString("model", Build.MODEL)
            .putString("last_updated", request.lastUpdated().toString())
        return JSONObject().put("query_params", requestParams.build())
    }
}
