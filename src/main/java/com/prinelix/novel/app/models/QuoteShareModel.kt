/*
 * Describes a shared quote for Gson: its chapter, quote and paragraph bounds, text, background
 * image, share medium, chapter title, sequence number and author name, all as nullable strings.
 */
package com.prinelix.novel.app.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor, and
 * Serializable allows Java serialization of the object.
 */
data class QuoteShareModel(
    @SerializedName("chapter_id") var ChapterId: String? = "",

    @SerializedName("quote_start_no") var QuoteStartNo: String? = "",

    @SerializedName("quote_end_no") var QuoteEndNo: String? = "",

    @SerializedName("para_start_no") var ParaStartNo: String? = "",

    @SerializedName("para_end_no") var ParaEndNo: String? = "",

    @SerializedName("quote_text") var QuoteText: String? = "",

    @SerializedName("background_image_url") var BackgroundImageUrl: String? = "",

    @SerializedName("share_medium") var ShareMedium: String? = "",

    @SerializedName("chapter_title") var ChapterTitle: String? = "",

    @SerializedName("natural_sequence_number") var NaturalSequenceNumber: String? = "",

    @SerializedName("author_info_name") var AuthorInfoName: String? = ""

): Serializable
