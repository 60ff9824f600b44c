/*
 * Data subtype holding a nullable banner image URL and a nullable list of shows.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class PlayerFeedCityTrendingModel(

    @SerializedName("image_url")
    val bannerImage: String?,

    @SerializedName("shows")
    val listOfShows: List<StoryModel>?
) : Data()
