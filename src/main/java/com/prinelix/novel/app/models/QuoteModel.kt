package com.prinelix.novel.app.models

data class QuoteModel(
    @qa.JsonFieldName("created_by") var createdBy: String,
    @qa.JsonFieldName("show_id") var showId: String,
    @qa.JsonFieldName("create_time") var createTime: String,
    @qa.JsonFieldName("content_url") var contentUrl: String,
    @qa.JsonFieldName("quote_id") var quoteId: String,
    @qa.JsonFieldName("fullname") var fullName: String,
    @qa.JsonFieldName("image_url") var userImage: String,
    @qa.JsonFieldName("stats") var quoteStats: QuoteStats? = null,
    @qa.JsonFieldName("is_disabled") var isDisabled: Boolean
): Data() {
    /**
     * No-argument constructor with empty strings, null stats and isDisabled false, for code that
     * builds an instance before its fields are filled.
     */
    constructor() : this("","","","","","","",null,false)
}
