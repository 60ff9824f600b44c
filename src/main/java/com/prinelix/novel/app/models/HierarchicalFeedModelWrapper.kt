package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the list read from the "result" key; each element is one HierarchicalFeedModel, in payload
 * order.
 */
data class HierarchicalFeedModelWrapper(
    @c_2("result")
    val listOfHierarchicalFeedModel: List<HierarchicalFeedModel>
)
