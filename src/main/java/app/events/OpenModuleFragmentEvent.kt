/*
 * Carries everything a module screen opens with: the widget, the module, the source, the
 * orientation and the feed flag. The class is open, so subtypes reach the same subscribers.
 * Receivers set listKey and consumed after the event is posted.
 */
package app.events

import com.prinelix.novel.app.models.ModuleModel
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.model.TopSourceModel

open class OpenModuleFragmentEvent(
    @JvmField val widgetModel: WidgetModel?,
    @JvmField val topicModel: ModuleModel?,
    @JvmField val topSourceModel: TopSourceModel,
    @JvmField val orientation: String?,
    @JvmField val feedCategory: Boolean
) {
    /**
     * Null until a receiver assigns it; the constructor never sets it.
     */
    @JvmField
    var listKey: String? = null

    /** Set once a screen has opened the module, so that no other opens it again. */
    @JvmField
    var consumed: Boolean = false
}
