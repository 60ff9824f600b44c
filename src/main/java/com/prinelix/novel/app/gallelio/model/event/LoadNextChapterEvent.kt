/*
 * Carries an open flag and a nullable isFromNovelsExplore that defaults to false.
 */
package com.prinelix.novel.app.gallelio.model.event

data class LoadNextChapterEvent(
    var open: Boolean ,
    val isFromNovelsExplore: Boolean? = false
)
