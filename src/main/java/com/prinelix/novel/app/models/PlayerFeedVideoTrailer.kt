/*
 * Wraps an optional trailer list, read from the "trailers" key, in a Data subtype.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PlayerFeedVideoTrailer(
        @SerializedName("trailers")
        val trailers : List<TrailerModel>?

) : Data()
