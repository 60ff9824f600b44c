/*
 * Gson-mapped response body holding a nullable token from the JSON key "token".
 */
package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

data class AckResponseData(
    @SerializedName("token")
    val token: String?,
)
