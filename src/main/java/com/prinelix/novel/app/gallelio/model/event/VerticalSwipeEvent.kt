/*
 * Holds one mutable open flag, and as a data class it is compared by value.
 */
package com.prinelix.novel.app.gallelio.model.event

data class VerticalSwipeEvent(
    var open: Boolean
)
