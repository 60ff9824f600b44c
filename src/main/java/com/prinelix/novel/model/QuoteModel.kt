package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as JsonKeyName

data class QuoteModel (
    @JsonKeyName("created_by") var createdBy: String,
    @JsonKeyName("show_id") var showId: String,
    @JsonKeyName("create_time") var createTime: String,
    @JsonKeyName("content_url") var contentUrl: String,
    @JsonKeyName("quote_id") var quoteId: String,
    @JsonKeyName("fullname") var fullName: String,
    @JsonKeyName("image_url") var userImage: String,
    @JsonKeyName("stats") var quoteStats: QuoteStats? = null,
    @JsonKeyName("is_disabled") var isDisabled: Boolean
):Data() {
    /**
     * No-arg constructor fills every field with empty strings, null stats and false, so an
     * instance exists before any value is set.
     */
    constructor() : this("", "", "", "", "", "", "", null, false)
}
