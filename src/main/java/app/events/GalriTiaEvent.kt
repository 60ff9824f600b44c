/*
 * Defines a closed set of short-story event types, from module views and story details to story
 * lists, and posts any of them through the default EventBus.
 */
package app.events

import com.prinelix.novel.model.GalriTiaEntity
import org.greenrobot.eventbus.EventBus

sealed class GalriTiaEvent {


    data class GalriTiaModuleViewed(val shortStory: GalriTiaEntity, val ranking: Int) : GalriTiaEvent()
    data class ShortStoryEvent(
        val categoryId: String,
        val source: String,
        val topicName: String,
        val ranking: Int,
        val numberOfStoriesPublished:String
    ) : GalriTiaEvent()
    data class ShortStoryListEvent(val galriTia: MutableList<*>, val moduleName: String) : GalriTiaEvent()

    companion object {
        /**
         * Only subscribers registered on EventBus.getDefault() receive these events, not those on
         * separately built buses.
         */
        fun post(galriTiaEvents: GalriTiaEvent) {
            EventBus.getDefault().post(galriTiaEvents)
        }
    }
}
