/*
 * Holds one page of player feed items as Gson reads it from JSON, with the next cursor, total
 * count, activation status and last widget type.
 */
package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerFeedResponseWrapper(
    @SerializedName("next_ptr")
    var nextPtr: Int,
    @SerializedName("result")
    var result: List<BasePlayerFeedModel<*>>,
    @SerializedName("last_widget_type")
    var lastWidgetType: String?,
    @SerializedName("activation_status")
    var activationStatus: Int,
    @SerializedName("total_count")
    val totalCount: Int
)
