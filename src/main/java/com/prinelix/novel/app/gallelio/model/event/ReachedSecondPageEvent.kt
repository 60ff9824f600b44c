/*
 * Carries one mutable reached flag, with data-class equality and copy.
 */
package com.prinelix.novel.app.gallelio.model.event

data class ReachedSecondPageEvent(
    var reached : Boolean
)
