package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The deep link sits under "result"; both the wrapper field and the link itself may be null.
 */
data class InstallDeeplinkResponseWrapper(
    @JsonKeyName("result") val installDeeplinkModel : InstallDeeplinkModel?
) {
    data class InstallDeeplinkModel (
        @JsonKeyName("deep_link") val deepLink : String?
    )
}
