package com.prinelix.novel.app.models

import ch.Exposed
import ch.JsonKeyName

/**
 * Nullable result means callers must treat a missing list as no modules, not as an empty list.
 */
class FeedWidgetModel {
    @Exposed
    @JsonKeyName("result")
    val result: List<ModuleModel>? = null

    @Exposed
    @JsonKeyName("status")
    var status = 0

    @Exposed
    @JsonKeyName("message")
    var message: String? = null
}
