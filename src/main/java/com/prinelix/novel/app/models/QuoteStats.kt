/*
 * Gson reads the like and share counts, with likes held as Long and shares as Int.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class QuoteStats(
        @SerializedName("like_count")
        var likesCount: Long,
        @SerializedName("share_count")
        var shareCount: Int

)
