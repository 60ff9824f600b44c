package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Only currPtr, activationStatus and showActivationWidget are non-null; every other key may be
 * absent, and variant alone stays reassignable after parsing.
 */
data class PlayerFeedPostModel(
    @JsonKeyName("curr_ptr")
    val currPtr: Int,
    @JsonKeyName("story_id")
    val storyId: String?,
    @JsonKeyName("show_id")
    val showId: String?,
    @JsonKeyName("created_by")
    val creatorUid: String?,
    @JsonKeyName("topic_id")
    val topicUid: String?,
    @JsonKeyName("last_widget_type")
    val lastWidgetType: String?,
    @JsonKeyName("activation_status")
    val activationStatus: Int,
    @JsonKeyName("variant_show_id")
    var variant: String?,
    @JsonKeyName("user_city")
    val city: String?,
    @JsonKeyName("show_activation_widget")
    val showActivationWidget: Boolean
)
