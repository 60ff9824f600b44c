package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The ad sits under the "result" key and is nullable, so an empty or absent result must be
 * handled.
 */
data class ImageAdResponseWrapper(
    @c_2("result")
    val imageAdmodel: ImageAdModel?
)
