package com.prinelix.novel.model.gcd

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Each property is bound to a JSON key through JsonKeyName. Every field is declared non-nullable,
 * including error and the nested result.
 */
data class AppsFlyerResponse(
    @JsonKeyName(value = "error")
    val error: String,
    @JsonKeyName(value = "result")
    val result: Result,
    @JsonKeyName(value = "status")
    val status: Int
) {
    data class Result(
        @JsonKeyName(value = "deeplink")
        val deeplink: String,
        @JsonKeyName(value = "user_type")
        val userType: String
    )
}
