package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

import com.prinelix.novel.app.models.Data

/**
 * listOfShows may be null as well as empty; callers must handle both cases.
 */
data class PlayerFeedCityTrendingModel(

    @c_2("image_url")
    val bannerImage: String?,

    @c_2("shows")
    val listOfShows: List<StoryModel>?
) : Data()
