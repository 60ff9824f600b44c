/*
 * Mutable snapshot of a show's playback position, duration, update time, source and playing flag.
 */
package app.model2

import com.prinelix.novel.app.models.ShowMinModel
import com.prinelix.novel.model.TopSourceModel

class ShowPlaybackState {
    /**
     * Both lateinit fields must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showMinModel: ShowMinModel
    lateinit var sessionId: String
    var currentPosition = 0
    var duration = 0
    var lastUpdated = 0L
    var topSource: TopSourceModel? = null
    var isPlaying = false
}
