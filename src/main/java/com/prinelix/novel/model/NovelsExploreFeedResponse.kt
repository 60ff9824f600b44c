package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * result may be null even when isEligibleForFeed is true.
 */
data class NovelsExploreFeedResponse(
    @JsonKeyName("is_eligible_for_feed") var isEligibleForFeed: Boolean,
    @JsonKeyName("result") var result: ArrayList<BookModel>?
)
