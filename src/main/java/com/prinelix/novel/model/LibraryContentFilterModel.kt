/*
 * Describes one library filter tab: its title, content type value, and selection state.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class LibraryContentFilterModel(
    @field:SerializedName("tab_title")
    val tabTitle: String,

    @field:SerializedName("content_type")
    val tabValue: String,

    var isSelected:Boolean = false
)
