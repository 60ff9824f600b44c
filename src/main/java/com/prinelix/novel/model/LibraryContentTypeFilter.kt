/*
 * Runtime-retained annotation whose companion holds the two content type string constants.
 */
package com.prinelix.novel.model

@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryContentTypeFilter {
    companion object {
        const val DOWNLOADED = "downloaded";
        const val UNLOCKED_CHAPTERS = "unlocked_chapters";
    }
}
