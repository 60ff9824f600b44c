package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only ChapterId has no default. The other fields start as "", not null, unless null is passed.
 */
data class UpdateQuoteRequestBody (
    @c_2("id")
    var ChapterId: String?,
    @c_2("background_image_url")
    var BackgroundImageUrl: String? = "",
    @c_2("share_medium")
    var ShareMedium: String? = "",
)
