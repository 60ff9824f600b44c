package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Request body for creating a quote; all fields are nullable strings, and background image and
 * share medium default to empty strings when omitted.
 */
data class CreateQuoteRequestBody(
    @JsonKeyName("chapter_id")
    var ChapterId: String?,
    @JsonKeyName("quote_start_no")
    var QuoteStartNo: String?,
    @JsonKeyName("quote_end_no")
    var QuoteEndNo: String?,
    @JsonKeyName("para_start_no")
    var ParaStartNo: String?,
    @JsonKeyName("para_end_no")
    var ParaEndNo: String?,
    @JsonKeyName("quote_text")
    var QuoteText: String?,
    @JsonKeyName("background_image_url")
    var BackgroundImageUrl: String? = "",
    @JsonKeyName("share_medium")
    var ShareMedium: String? = ""
)
