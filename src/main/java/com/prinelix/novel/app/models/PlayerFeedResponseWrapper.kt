/*
 * Holds one Gson-parsed page of player feed items together with the next pointer, total count,
 * last widget type and activation status.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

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
    val totalCount: Int,
)
