/*
 * Annotation kept at runtime; its companion holds the string values for two library content
 * filters.
 */
package com.prinelix.novel.app.models

@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryContentTypeFilter {
    companion object {
        const val UNLOCKED_CHAPTERS = "unlocked_chapters"
        const val DOWNLOADED = "downloaded"
    }
}
