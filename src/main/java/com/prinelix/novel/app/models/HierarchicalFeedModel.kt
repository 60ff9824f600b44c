package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The "widgets" key maps to listOfWidget, so renaming the property leaves parsing unchanged.
 */
@StabilityInferred(parameters = 0)
data class HierarchicalFeedModel(
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("widgets")
    val listOfWidget: List<HierarchicalFeedWidgetModel>,
)
