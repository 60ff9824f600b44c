/*
 * Post model that Gson decodes from snake_case JSON keys; unlike the other feed models in this
 * package, it does not extend Data.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

/**
 * The Int and Boolean fields are non-nullable, while the ids, widget type, city and variant may be
 * null; only variant is mutable.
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
