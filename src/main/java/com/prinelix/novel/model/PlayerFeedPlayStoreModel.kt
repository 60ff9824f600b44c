/*
 * Holds a feed card's image, texts and deep link, decoded from JSON as a Data item.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null Strings, but Gson leaves them null when a key is absent.
 */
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
