/*
 * Holds optional heading, image URL and subheading text, mapped by Gson.
 */
package com.prinelix.novel.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class FreemiumDetails(
    @field:SerializedName("heading")
    val heading: String? = null,
    @field:SerializedName("image_url")
    val imageUrl: String? = null,
    @field:SerializedName("subheading")
    val subHeading: String? = null,
) : Serializable, Parcelable
