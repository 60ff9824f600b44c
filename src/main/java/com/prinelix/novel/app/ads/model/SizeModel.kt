package com.prinelix.novel.app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * A banner size in dp; either side may be absent.
 */
data class SizeModel(
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
