/*
 * Holds one value that Gson reads from the "image" key, and it is null by default.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("image")
    var image: String? = null,
)
