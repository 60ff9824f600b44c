/*
 * Related-tags section extending Data; both the tag list and the header text may be null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PlayerFeedRelatedTagsModel(

    @SerializedName("tags")
    val listOfTags: List<RelatedTagModel>?,
    @SerializedName("header_text")
    val headerText: String?
) : Data()
