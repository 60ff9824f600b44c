/*
 * Describes one library filter tab read from JSON; isSelected is local state that starts false.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class LibraryContentFilterModel(

    @field:SerializedName("tab_title")
    val tabTitle: String,

    @field:SerializedName("content_type")
    val tabValue: String,

    var isSelected : Boolean = false
)
