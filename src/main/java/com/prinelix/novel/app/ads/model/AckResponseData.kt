package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The token is nullable, so a response lacking the key still maps.
 */
data class AckResponseData(
    @JsonKeyName("token")
    val token: String?,
)
