/*
 * Wraps a single referral image URL, read from the image_url JSON key.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralModel(@SerializedName("image_url")
        var imageUrl: String
):Data(), Serializable
