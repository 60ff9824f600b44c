/*
 * Top-level Gson shape whose result array holds the hierarchical feed models.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class HierarchicalFeedModelWrapper(
    @SerializedName("result")
    val listOfHierarchicalFeedModel: List<HierarchicalFeedModel>
)
