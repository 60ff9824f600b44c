package app.events

import com.prinelix.novel.app.models.ModuleModel
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.model.TopSourceModel

/**
 * A topic's shows: subscribers of OpenModuleFragmentEvent receive it.
 */
class OpenTopicShowsEvent(
    widgetModel: WidgetModel?,
    topicModel: ModuleModel?,
    topSourceModel: TopSourceModel,
    orientation: String?,
    feedCategory: Boolean
) : OpenModuleFragmentEvent(widgetModel, topicModel, topSourceModel, orientation, feedCategory)
