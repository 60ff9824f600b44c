package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Feed request state keyed to JSON names; currPtr and activationStatus are plain Ints and
 * showActivationWidget a Boolean, while ids, widget type, variant and city may be null.
 */
data class PlayerFeedPostModel(

    @JsonFieldName("curr_ptr")
    val currPtr: Int,

    @JsonFieldName("story_id")
    val storyId: String?,
    @JsonFieldName("show_id")

    val showId: String?,
    @JsonFieldName("created_by")

    val creatorUid: String?,
    @JsonFieldName("topic_id")

    val topicUid: String?,
    @JsonFieldName("last_widget_type")

    val lastWidgetType: String?,
    @JsonFieldName("activation_status")
    val activationStatus: Int,

    @JsonFieldName("variant_show_id")

    var variant: String?,
    @JsonFieldName("user_city")

    val city: String?,

    @JsonFieldName("show_activation_widget")
    val showActivationWidget: Boolean
)
