package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Related tags card; both the tag list and the header text may be null, so callers must handle
 * their absence.
 */
data class PlayerFeedRelatedTagsModel(

    @JsonFieldName("tags")
    val listOfTags: List<RelatedTagModel>?,
    @JsonFieldName("header_text")
    val headerText: String?
) : Data()
