/*
 * Bundles an open flag, a nullable bookId and an addedToLibrary flag.
 */
package com.prinelix.novel.app.gallelio.model.event

data class OpenReaderOptionEvent(
    var open: Boolean,
    val bookId : String?,
    val addedToLibrary: Boolean
)
