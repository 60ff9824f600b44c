/*
 * Unwraps the JSON result key into a nullable ImageAdModel.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class ImageAdResponseWrapper(
    @SerializedName("result")
    val imageAdmodel: ImageAdModel?
)
