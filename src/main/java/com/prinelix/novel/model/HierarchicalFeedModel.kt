/*
 * Models one titled feed section, whose "widgets" array becomes a list of widget models.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class HierarchicalFeedModel(
    @SerializedName ("title")
    val title: String,
    @SerializedName ("widgets")
    val listOfWidget: List<HierarchicalFeedWidgetModel>
)
