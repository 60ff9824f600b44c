/*
 * Request body whose capitalized properties Gson writes under the id, background_image_url and
 * share_medium keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * Only ChapterId must be passed, because the other two default to empty strings.
 */
data class UpdateQuoteRequestBody (
    @SerializedName("id")
    var ChapterId: String?,
    @SerializedName("background_image_url")
    var BackgroundImageUrl: String? = "",
    @SerializedName("share_medium")
    var ShareMedium: String? = "",
)
