/*
 * Wraps a feed item's trailer list, which is null when the JSON lacks a trailers key.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerFeedVideoTrailer(
    @SerializedName("trailers")
    val trailers: MutableList<TrailerModel>?
) : Data()
