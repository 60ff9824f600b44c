package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * title is non-null and mutable, so it can be changed after parsing.
 */
data class LanguageSelectionModel(
        @field:JsonFieldName("title")
        var title: String,
)
