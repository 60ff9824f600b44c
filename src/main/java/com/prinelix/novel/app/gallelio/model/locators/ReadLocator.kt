package com.prinelix.novel.app.gallelio.model.locators

/**
 * Where a reader is in a book: the chapter (id, title and sequence number) last shown.
 */
data class ReadLocator(
    val bookId: String,
    val chapterId: String?,
    val chapterTitle: String?,
    val seqNo: Int
)
