package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Kept so the key names survive shrinking; nextPtr and totalCount drive paging through result.
 */
@Keep
data class PlayerFeedResponseWrapper(
    @JsonKeyName("next_ptr")
    var nextPtr: Int,
    @JsonKeyName("result")
    var result: List<BasePlayerFeedModel<*>>,
    @JsonKeyName("last_widget_type")
    var lastWidgetType: String?,
    @JsonKeyName("activation_status")
    var activationStatus: Int,
    @JsonKeyName("total_count")
    val totalCount: Int
)
