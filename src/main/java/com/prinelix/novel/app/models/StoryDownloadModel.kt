/*
 * Pairs a story model with the numeric ID of its download.
 */
package com.prinelix.novel.app.models

data class StoryDownloadModel (
    var storyModel: StoryModel,
    var downloadId: Long,
    )
