/*
 * Data subtype pairing a show's info with a header text and separate success and failure header
 * texts, all three texts nullable.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class PlayerFeedInterestedModel(

    @SerializedName("show_info")
    val showInfo: StoryModel,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("success_header_text")
    val successHeaderText: String?,
    @SerializedName("failure_header_text")
    val failureHeaderText: String?

    ) : Data()
