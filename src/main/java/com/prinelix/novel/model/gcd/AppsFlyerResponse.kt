package com.prinelix.novel.model.gcd

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to a JSON key through SerializedName. Every field is declared non-nullable,
 * including error and the nested result.
 */
data class AppsFlyerResponse(
    @SerializedName(value = "error")
    val error: String,
    @SerializedName(value = "result")
    val result: Result,
    @SerializedName(value = "status")
    val status: Int
) {
    data class Result(
        @SerializedName(value = "deeplink")
        val deeplink: String,
        @SerializedName(value = "user_type")
        val userType: String
    )
}
