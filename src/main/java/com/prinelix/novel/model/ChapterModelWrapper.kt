package com.prinelix.novel.model

/**
 * Paged chapter list; only the chapter list and last-unlocked details may be absent, while both
 * page links are required strings.
 */
data class ChapterModelWrapper(
    @ch.JsonKeyName("chapters")
    val listOfChapters: List<ChapterModel>?,
    @ch.JsonKeyName("next_url")
    val nextUrl: String,
    @ch.JsonKeyName("prev_url")
    val prevUrl: String,
    @ch.JsonKeyName("last_unlocked_chapter_details") val lastUnlockedChapterDetails: LastUnlockedChapterDetails?
) {
    // Details of the last unlocked chapter
    data class LastUnlockedChapterDetails(
        @ch.JsonKeyName("chapter_id") val chapterId: String?,
        @ch.JsonKeyName("seq_no") val sequenceNumber: Int?,
    )
}
