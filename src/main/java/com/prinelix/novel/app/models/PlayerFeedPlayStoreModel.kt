package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Play Store prompt card; every field is non-nullable, so each of the five keys must be present.
 */
data class PlayerFeedPlayStoreModel(
    @JsonFieldName("image_url")
    val imageUrl: String,

    @JsonFieldName("heading")
    val heading: String,
    @JsonFieldName("sub_heading")

    val subHeading: String,

    @JsonFieldName("cta")
    val ctaText: String,
    @JsonFieldName("deep_link")

    val deepLink: String
) : Data()
