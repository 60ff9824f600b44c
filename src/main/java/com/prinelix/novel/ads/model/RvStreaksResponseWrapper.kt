/*
 * Generic response envelope; Gson fills code, data and status from the JSON keys of those names.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

data class RvStreaksResponseWrapper<T>(

        @SerializedName("code")
        val code: Int,

        @SerializedName("data")
        val data: T,

        @SerializedName("status")
        val status: String
)
