/*
 * Carries a reload flag that defaults to true when omitted.
 */
package com.prinelix.novel.app.gallelio.model.event

data class RefreshNovelDetails(
    var reload: Boolean = true
)
