/*
 * Holds a single mutable shiftUp flag, compared by value as a data class.
 */
package com.prinelix.novel.app.gallelio.model.event

data class RefeshFeedFragmentEvent(
    var shiftUp: Boolean
)
