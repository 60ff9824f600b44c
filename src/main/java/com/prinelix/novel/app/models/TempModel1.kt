/*
 * Pairs an optional StoryModel with an optional completion string.
 */
package com.prinelix.novel.app.models

data class TempModel1(
    val story: StoryModel?,
    val completion: String?
)
