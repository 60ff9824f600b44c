package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Holds a single image value from the "image" key.
 */
data class Result(
    @JsonKeyName("image")
    var image: String? = null,
)
