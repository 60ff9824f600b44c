package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wire names come from the annotations, so renaming a property does not change the JSON key.
 */
data class PlayerFeedResponseWrapper(
    @JsonFieldName("next_ptr")
    var nextPtr: Int,

    @JsonFieldName("result")
    var result: List<BasePlayerFeedModel<*>>,

    @JsonFieldName("last_widget_type")
    var lastWidgetType: String?,

    @JsonFieldName("activation_status")
    var activationStatus: Int,

    @JsonFieldName("total_count")
    val totalCount: Int,
)
