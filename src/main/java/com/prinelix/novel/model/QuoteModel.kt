/*
 * Gson-mapped quote record in which each property is filled from the JSON key named in its
 * SerializedName. Stats are optional and default to null. Extending Data lets a quote be passed
 * wherever a Data is expected.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

data class QuoteModel (
    @SerializedName("created_by") var createdBy: String,
    @SerializedName("show_id") var showId: String,
    @SerializedName("create_time") var createTime: String,
    @SerializedName("content_url") var contentUrl: String,
    @SerializedName("quote_id") var quoteId: String,
    @SerializedName("fullname") var fullName: String,
    @SerializedName("image_url") var userImage: String,
    @SerializedName("stats") var quoteStats: QuoteStats? = null,
    @SerializedName("is_disabled") var isDisabled: Boolean
):Data() {
    /**
     * The no-argument constructor builds a blank quote: every string is empty, stats are null and
     * isDisabled is false.
     */
    constructor() : this("", "", "", "", "", "", "", null, false)
}
