package com.prinelix.novel.model

import com.prinelix.novel.app.models.Data
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Both fields are nullable, so an absent tags key yields null, not an empty list.
 */
data class PlayerFeedRelatedTagsModel(
    @JsonKeyName("tags")
    val listOfTags: List<RelatedTagModel>?,
    @JsonKeyName("header_text")
    val headerText: String?
) : Data()
