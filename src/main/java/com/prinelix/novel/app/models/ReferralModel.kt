/*
 * Holds an image URL that Gson reads from the JSON key "image_url", and the object is also
 * Java-serializable.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ReferralModel (
    @field:SerializedName("image_url")
    var imageUrl: String,
): Data(),Serializable
