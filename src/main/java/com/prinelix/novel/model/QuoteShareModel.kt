package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field is a nullable String defaulting to empty, so a partly filled share still serializes;
 * quote and paragraph numbers stay strings, not integers.
 */
data class QuoteShareModel(
    @JsonKeyName("chapter_id") var ChapterId : String? = "",
    @JsonKeyName("quote_start_no") var QuoteStartNo : String? = "",
    @JsonKeyName("quote_end_no") var QuoteEndNo : String? = "",
    @JsonKeyName("para_start_no") var ParaStartNo   : String? = "",
    @JsonKeyName("para_end_no") var ParaEndNo   : String? = "",
    @JsonKeyName("quote_text") var QuoteText : String? = "",
    @JsonKeyName("background_image_url") var BackgroundImageUrl : String? = "",
    @JsonKeyName("share_medium") var ShareMedium : String? = "",
    @JsonKeyName("chapter_title") var ChapterTitle  : String? = "",
    @JsonKeyName("natural_sequence_number") var NaturalSequenceNumber    : String? = "",
    @JsonKeyName("author_info_name") var AuthorInfoName   : String? = "",

    ): Serializable
