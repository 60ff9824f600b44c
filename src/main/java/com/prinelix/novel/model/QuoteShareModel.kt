/*
 * Holds a quote picked for sharing: its chapter, its start and end quote and paragraph numbers,
 * its text, background image and share medium, plus the chapter title and author name. Being
 * Serializable, it can be passed through Java serialization.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable String that defaults to "", so an instance can be made with no
 * arguments, and the numeric positions are kept as text.
 */
data class QuoteShareModel(
    @SerializedName("chapter_id") var ChapterId : String? = "",
    @SerializedName("quote_start_no") var QuoteStartNo : String? = "",
    @SerializedName("quote_end_no") var QuoteEndNo : String? = "",
    @SerializedName("para_start_no") var ParaStartNo   : String? = "",
    @SerializedName("para_end_no") var ParaEndNo   : String? = "",
    @SerializedName("quote_text") var QuoteText : String? = "",
    @SerializedName("background_image_url") var BackgroundImageUrl : String? = "",
    @SerializedName("share_medium") var ShareMedium : String? = "",
    @SerializedName("chapter_title") var ChapterTitle  : String? = "",
    @SerializedName("natural_sequence_number") var NaturalSequenceNumber    : String? = "",
    @SerializedName("author_info_name") var AuthorInfoName   : String? = "",

    ): Serializable
