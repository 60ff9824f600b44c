package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Trailers may be null; callers must handle a missing list.
 */
data class PlayerFeedVideoTrailer(
        @JsonFieldName("trailers")
        val trailers : List<TrailerModel>?

) : Data()
