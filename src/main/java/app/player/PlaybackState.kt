/*
 * Holds the playing story with its timing values and display fields, which start empty or zero
 * except sequence, which starts at one.
 */
package app.player

import com.prinelix.novel.app.models.StoryModel

class PlaybackState {
    var story: StoryModel? = null

    var startTime: Long = 0

    var endTime: Long = 0
    var progressMs: Long = 0
    var listenedMs: Long = 0

    var title = ""
    var author = ""
    var coverUrl = ""
    var shareUrl = ""
    var subtitle = ""
    var storyId = ""
    var sequence = 1

    companion object
}
