/*
 * Holds the request body for creating a quote; Gson writes each capitalized property under its
 * snake_case key, and quote and paragraph positions are sent as strings.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

/**
 * The last two fields default to empty strings, so callers can leave them out.
 */
data class CreateQuoteRequestBody(
    @SerializedName("chapter_id")
    var ChapterId: String?,
    @SerializedName("quote_start_no")
    var QuoteStartNo: String?,
    @SerializedName("quote_end_no")
    var QuoteEndNo: String?,
    @SerializedName("para_start_no")
    var ParaStartNo: String?,
    @SerializedName("para_end_no")
    var ParaEndNo: String?,
    @SerializedName("quote_text")
    var QuoteText: String?,
    @SerializedName("background_image_url")
    var BackgroundImageUrl: String? = "",
    @SerializedName("share_medium")
    var ShareMedium: String? = ""
)
