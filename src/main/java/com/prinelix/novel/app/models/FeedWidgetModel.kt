package com.prinelix.novel.app.models

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKeyName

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
