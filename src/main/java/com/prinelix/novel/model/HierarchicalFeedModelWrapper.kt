package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * The top-level "result" array maps to this list of feed sections.
 */
data class HierarchicalFeedModelWrapper(
    @JsonKeyName("result")
    val listOfHierarchicalFeedModel: List<HierarchicalFeedModel>
)
