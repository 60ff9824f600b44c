/*
 * Data subtype for a review feed item: a nullable show story plus an optional top image string.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class PlayerFeedBookReviewModel(

    @SerializedName("show")
    val show: StoryModel?,

    @SerializedName("top_image")
    val topImage: String?

    ) : Data()
