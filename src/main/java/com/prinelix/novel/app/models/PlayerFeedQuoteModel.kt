/*
 * Holds one feed item that pairs a quote with a show, read from JSON by Gson through the annotated
 * keys.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data
import com.prinelix.novel.model.QuoteModel

/**
 * Neither property is declared nullable, unlike the fields of most sibling models.
 */
data class PlayerFeedQuoteModel(
    @SerializedName("quote_info")
    val quoteInfo:QuoteModel,
    @SerializedName("show_info")
    val showInfo: StoryModel
): Data()
