package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The deep link sits under "result"; either level may be null.
 */
data class InstallDeeplinkResponseWrapper(
    @field:JsonFieldName("result")
    val installDeeplinkModel: InstallDeeplinkModel?
) {
    data class InstallDeeplinkModel(
        @field:JsonFieldName("deep_link")
        val deepLink: String?
    )
}
