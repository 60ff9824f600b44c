package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * A missing "image" key leaves image null rather than failing.
 */
data class Result(
    @field:JsonFieldName("image") var image: String? = null,
)
