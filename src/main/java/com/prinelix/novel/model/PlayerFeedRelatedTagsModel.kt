/*
 * Carries the related tags under "tags" and an optional header; either may be null when absent.
 */
package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName

data class PlayerFeedRelatedTagsModel(
    @SerializedName("tags")
    val listOfTags: List<RelatedTagModel>?,
    @SerializedName("header_text")
    val headerText: String?
) : Data()
