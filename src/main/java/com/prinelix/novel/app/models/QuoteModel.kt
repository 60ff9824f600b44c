/*
 * Represents one quote that Gson fills from JSON, with optional stats and a disabled flag.
 */
package com.prinelix.novel.app.models

/**
 * Key image_url maps to userImage and fullname to fullName; every property is var, so a quote can
 * be changed in place.
 */
data class QuoteModel(
    @com.google.gson.annotations.SerializedName("created_by") var createdBy: String,
    @com.google.gson.annotations.SerializedName("show_id") var showId: String,
    @com.google.gson.annotations.SerializedName("create_time") var createTime: String,
    @com.google.gson.annotations.SerializedName("content_url") var contentUrl: String,
    @com.google.gson.annotations.SerializedName("quote_id") var quoteId: String,
    @com.google.gson.annotations.SerializedName("fullname") var fullName: String,
    @com.google.gson.annotations.SerializedName("image_url") var userImage: String,
    @com.google.gson.annotations.SerializedName("stats") var quoteStats: QuoteStats? = null,
    @com.google.gson.annotations.SerializedName("is_disabled") var isDisabled: Boolean
): Data() {
    /**
     * Builds a blank quote: empty strings, null stats and isDisabled false.
     */
    constructor() : this("","","","","","","",null,false)
}
