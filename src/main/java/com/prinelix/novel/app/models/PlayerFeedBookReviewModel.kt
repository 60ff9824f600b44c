package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.models.Data

/**
 * Both fields are nullable, so an entry may lack the story, the image, or both.
 */
data class PlayerFeedBookReviewModel(

    @c_2("show")
    val show: StoryModel?,

    @c_2("top_image")
    val topImage: String?

    ) : Data()
