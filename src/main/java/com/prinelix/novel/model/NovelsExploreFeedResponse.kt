package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * result may be null even when isEligibleForFeed is true.
 */
data class NovelsExploreFeedResponse(
    @JsonKeyName("is_eligible_for_feed") var isEligibleForFeed: Boolean,
    @JsonKeyName("result") var result: ArrayList<BookModel>?
)
