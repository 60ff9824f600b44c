package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The "widgets" key maps to listOfWidget; both fields are non-null, so the JSON must supply them.
 */
data class HierarchicalFeedModel(
    @JsonKeyName ("title")
    val title: String,
    @JsonKeyName ("widgets")
    val listOfWidget: List<HierarchicalFeedWidgetModel>
)
