package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Trailers may be null when absent; callers must check before mutating.
 */
@Keep
data class PlayerFeedVideoTrailer(
    @JsonKeyName("trailers")
    val trailers: MutableList<TrailerModel>?
) : Data()
