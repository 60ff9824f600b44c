/*
 * Holds the short story module shown on the home feed, with the full entity list and module name
 * stored by a single init call. The card row reads at most six entities, while the list screen
 * event receives all of them. Logging a view, opening the list and opening a story each post a
 * GalriTiaEvent. Logging a view also records the topic id in AppSettings, so each topic is logged
 * once.
 */
package com.prinelix.novel.app.ui.compose.screens.features.galriTia.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.ShortStorySource
import com.prinelix.novel.model.GalriTiaEntity
import app.events.GalriTiaEvent

class ShortStoryHomeScreenState {

    private var _galriTia: List<GalriTiaEntity> = emptyList()

    /**
     * Caps the row at six: with ten entities, only indices 0 to 5 are shown.
     */
    val galriTia: List<GalriTiaEntity>
        get() = _galriTia.take(6)

    var moduleName: String = ""
        private set

    fun init(galriTia: List<GalriTiaEntity>, moduleName: String) {
        _galriTia = galriTia
        this.moduleName = moduleName
    }

    // True when the topic was not logged yet and the item reaches past the left edge
    private fun isLayoutVisible(coordinates: LayoutCoordinates, topicId: String): Boolean =
        AppSettings.blockedUserIds.contains(topicId).not()
                && coordinates.positionInParent().x + coordinates.size.width > 0f

    /**
     * The topic id is added to the stored collection before posting, so later calls for the same
     * topic, from any instance, post nothing. Example: x -120 with width 100 gives -20, so nothing
     * is logged; x -50 gives 50, so the view is logged.
     */
    fun logShortStoryViewed(coordinates: LayoutCoordinates, shortStory: GalriTiaEntity, ranking: Int) {
        if (isLayoutVisible(coordinates, shortStory.topicId)) {
            AppSettings.blockedUserIds = AppSettings.blockedUserIds + shortStory.topicId
            GalriTiaEvent.post(GalriTiaEvent.GalriTiaModuleViewed(shortStory = shortStory, ranking = ranking))
        }
    }

    /**
     * Passes a mutable copy of the full list, not the six-item cap.
     */
    fun openListScreen() {
        GalriTiaEvent.post(
            GalriTiaEvent.ShortStoryListEvent(galriTia = _galriTia.toMutableList(), moduleName = moduleName)
        )
    }

    /**
     * The source is always the home feed label, whatever the calling screen.
     */
    fun openShortStory(shortStory: GalriTiaEntity, ranking: Int) {
        GalriTiaEvent.post(
            GalriTiaEvent.ShortStoryEvent(
                categoryId = shortStory.topicId,
                source = ShortStorySource.HomeFeed.name,
                topicName = shortStory.headerText,
                ranking = ranking,
                numberOfStoriesPublished = shortStory.storyCount
            )
        )
    }

    companion object {
        /**
         * Remembered without keys, so init runs on first composition only, and later argument
         * changes do not reach the holder.
         */
        @Composable
        fun rememberShortStoryScreenState(
            galriTia: List<GalriTiaEntity>,
            moduleName: String
        ): MutableState<ShortStoryHomeScreenState> = remember {
            mutableStateOf(
                ShortStoryHomeScreenState().apply {
                    init(galriTia, moduleName)
                }
            )
        }
    }
}
