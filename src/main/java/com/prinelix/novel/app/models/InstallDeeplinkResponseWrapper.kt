/*
 * Gson model that reads a "deep_link" string nested under the response's "result" object; either
 * level may be null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class InstallDeeplinkResponseWrapper(
    @field:SerializedName("result")
    val installDeeplinkModel: InstallDeeplinkModel?
) {
    data class InstallDeeplinkModel(
        @field:SerializedName("deep_link")
        val deepLink: String?
    )
}
