package com.prinelix.novel.model

import json.JsonKeyName

/**
 * Holds a single image value from the "image" key.
 */
data class Result(
    @JsonKeyName("image")
    var image: String? = null,
)
