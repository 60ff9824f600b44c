package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is a non-null String, so each key must be present in the payload.
 */
data class PlayerFeedPlayStoreModel(
    @JsonKeyName("image_url")
    val imageUrl: String,
    @JsonKeyName("heading")
    val heading: String,
    @JsonKeyName("sub_heading")
    val subHeading: String,
    @JsonKeyName("cta")
    val ctaText: String,
    @JsonKeyName("deep_link")
    val deepLink: String
) : Data()
