package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both properties are mutable, and result may be null even when the flag is set.
 */
data class NovelsExploreFeedResponse(
    @c_2("is_eligible_for_feed")
    var isEligibleForFeed: Boolean,
    @c_2("result")
    var result: ArrayList<BookModel>?
)
