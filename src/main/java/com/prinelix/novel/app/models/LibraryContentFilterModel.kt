package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * isSelected has no serialized name, so it keeps its default of false unless set locally.
 */
data class LibraryContentFilterModel(

    @field:c_2("tab_title")
    val tabTitle: String,

    @field:c_2("content_type")
    val tabValue: String,

    var isSelected : Boolean = false
)
