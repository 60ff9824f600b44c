/*
 * Carries one show under the non_activated_show_info JSON key, read by Gson.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

/**
 * The property name differs from its key, so the annotation must match the JSON.
 */
data class PlayerFeedShowActivationModel(
    @SerializedName("non_activated_show_info")
    val nonActivatedShow: StoryModel
): Data()
