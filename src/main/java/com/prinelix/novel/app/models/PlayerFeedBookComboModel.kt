/*
 * Data subtype for a player feed item holding one nullable show story.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class PlayerFeedBookComboModel(
    @SerializedName("show")
    val show: StoryModel?

    ) : Data()
