/*
 * Holds a post's feed pointer and context values as Gson-mapped JSON fields; it does not extend
 * Data.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves currPtr and activationStatus at 0 and showActivationWidget at false, while
 * the String fields stay null; only variant can be reassigned.
 */
data class PlayerFeedPostModel(
    @SerializedName("curr_ptr")
    val currPtr: Int,
    @SerializedName("story_id")
    val storyId: String?,
    @SerializedName("show_id")
    val showId: String?,
    @SerializedName("created_by")
    val creatorUid: String?,
    @SerializedName("topic_id")
    val topicUid: String?,
    @SerializedName("last_widget_type")
    val lastWidgetType: String?,
    @SerializedName("activation_status")
    val activationStatus: Int,
    @SerializedName("variant_show_id")
    var variant: String?,
    @SerializedName("user_city")
    val city: String?,
    @SerializedName("show_activation_widget")
    val showActivationWidget: Boolean
)
