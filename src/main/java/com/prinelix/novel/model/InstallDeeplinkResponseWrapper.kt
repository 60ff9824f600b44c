/*
 * Maps a JSON response whose result object holds a deep link; both levels may be null.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class InstallDeeplinkResponseWrapper(
    @SerializedName("result") val installDeeplinkModel : InstallDeeplinkModel?
) {
    data class InstallDeeplinkModel (
        @SerializedName("deep_link") val deepLink : String?
    )
}
