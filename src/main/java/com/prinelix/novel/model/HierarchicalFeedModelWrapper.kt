package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * The top-level "result" array maps to this list of feed sections.
 */
data class HierarchicalFeedModelWrapper(
    @JsonKeyName("result")
    val listOfHierarchicalFeedModel: List<HierarchicalFeedModel>
)
