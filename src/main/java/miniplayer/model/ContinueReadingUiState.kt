/*
 * Carries what the continue-reading mini player shows, plus the optional identifiers that
 * MiniPlayerState copies for opening the book.
 */
package miniplayer.model

data class ContinueReadingUiState(
    val novelImageUrl: String?,
    val novelName: String,
    val chapterName: String,
    val readingProgress: Float,
    val moduleId: String?,
    val moduleName: String?,
    val algoName: String?,
    val bookId: String?,
    val naturalSequenceNumber: Int?,
    val chapterId: String?,
)
