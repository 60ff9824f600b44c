package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Maps the JSON "result" object; null when the response carries no image ad.
 */
data class ImageAdResponseWrapper (
        @field:JsonFieldName("result")
        val imageAdmodel : ImageAdModel?
    )
