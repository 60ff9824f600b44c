/*
 * Carries one mutable open flag, with data-class equality, hashCode and copy.
 */
package com.prinelix.novel.app.gallelio.model.event

data class LoadPreviousChapterEvent(
    var open: Boolean
)
