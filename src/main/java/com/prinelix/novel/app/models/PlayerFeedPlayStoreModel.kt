/*
 * Promo card model that extends Data; Gson fills each of its String fields from the snake_case
 * JSON key named in its SerializedName annotation.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PlayerFeedPlayStoreModel(
    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("heading")
    val heading: String,
    @SerializedName("sub_heading")

    val subHeading: String,

    @SerializedName("cta")
    val ctaText: String,
    @SerializedName("deep_link")

    val deepLink: String
) : Data()
