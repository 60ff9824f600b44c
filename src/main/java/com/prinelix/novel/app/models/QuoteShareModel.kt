package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is a nullable String defaulting to "", so the numeric positions and sequence number
 * travel as text. Serializable lets the whole model be passed between screens as one object.
 */
data class QuoteShareModel(
    @JsonFieldName("chapter_id") var ChapterId: String? = "",

    @JsonFieldName("quote_start_no") var QuoteStartNo: String? = "",

    @JsonFieldName("quote_end_no") var QuoteEndNo: String? = "",

    @JsonFieldName("para_start_no") var ParaStartNo: String? = "",

    @JsonFieldName("para_end_no") var ParaEndNo: String? = "",

    @JsonFieldName("quote_text") var QuoteText: String? = "",

    @JsonFieldName("background_image_url") var BackgroundImageUrl: String? = "",

    @JsonFieldName("share_medium") var ShareMedium: String? = "",

    @JsonFieldName("chapter_title") var ChapterTitle: String? = "",

    @JsonFieldName("natural_sequence_number") var NaturalSequenceNumber: String? = "",

    @JsonFieldName("author_info_name") var AuthorInfoName: String? = ""

): Serializable
