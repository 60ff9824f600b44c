package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Library filter tab; isSelected has no JSON key and starts false.
 */
data class LibraryContentFilterModel(
    @field:JsonKeyName("tab_title")
    val tabTitle: String,

    @field:JsonKeyName("content_type")
    val tabValue: String,

    var isSelected:Boolean = false
)
