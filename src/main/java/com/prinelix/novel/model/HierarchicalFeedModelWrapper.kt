/*
 * Models the top-level payload, whose "result" array holds the feed sections.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class HierarchicalFeedModelWrapper(
    @SerializedName("result")
    val listOfHierarchicalFeedModel: List<HierarchicalFeedModel>
)
