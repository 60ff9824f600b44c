/*
 * Gson-mapped explore feed: an eligibility flag plus a nullable list of BookModel entries.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class NovelsExploreFeedResponse(
    @SerializedName("is_eligible_for_feed")
    var isEligibleForFeed: Boolean,
    @SerializedName("result")
    var result: ArrayList<BookModel>?
)
