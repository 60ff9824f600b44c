/*
 * Describes one feed section: a title and its widgets, read from the widgets key into
 * listOfWidget.
 */
package com.prinelix.novel.app.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class HierarchicalFeedModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("widgets")
    val listOfWidget: List<HierarchicalFeedWidgetModel>,
)
