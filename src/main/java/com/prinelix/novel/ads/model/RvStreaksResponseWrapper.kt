package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Envelope whose generic data payload is typed by the caller; code and status are kept as raw
 * values.
 */
data class RvStreaksResponseWrapper<T>(

        @JsonKeyName("code")
        val code: Int,

        @JsonKeyName("data")
        val data: T,

        @JsonKeyName("status")
        val status: String
)
