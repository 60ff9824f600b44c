/*
 * Carries one mutable shiftUp flag, with data-class equality and copy.
 */
package com.prinelix.novel.app.gallelio.model.event

data class AdjustActionStripUiEvent(
    var shiftUp: Boolean
)
