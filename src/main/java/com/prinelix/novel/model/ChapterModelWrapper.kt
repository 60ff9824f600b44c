/*
 * Holds one page of chapters parsed from JSON with Gson, plus the next and previous page URLs and
 * the id and sequence number of the last unlocked chapter.
 */
package com.prinelix.novel.model

/**
 * SerializedName ties each property to a snake_case JSON key, so renaming a property leaves the
 * wire format unchanged.
 */
data class ChapterModelWrapper(
    @com.google.gson.annotations.SerializedName("chapters")
    val listOfChapters: List<ChapterModel>?,
    @com.google.gson.annotations.SerializedName("next_url")
    val nextUrl: String,
    @com.google.gson.annotations.SerializedName("prev_url")
    val prevUrl: String,
    @com.google.gson.annotations.SerializedName("last_unlocked_chapter_details") val lastUnlockedChapterDetails: LastUnlockedChapterDetails?
) {
    // Details of the last unlocked chapter
    data class LastUnlockedChapterDetails(
        @com.google.gson.annotations.SerializedName("chapter_id") val chapterId: String?,
        @com.google.gson.annotations.SerializedName("seq_no") val sequenceNumber: Int?,
    )
}
