package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.models.Data

/**
 * showInfo is always present. The three header texts may each be null independently, so handle
 * each one separately.
 */
data class PlayerFeedInterestedModel(

    @c_2("show_info")
    val showInfo: StoryModel,
    @c_2("header_text")
    val headerText: String?,
    @c_2("success_header_text")
    val successHeaderText: String?,
    @c_2("failure_header_text")
    val failureHeaderText: String?

    ) : Data()
