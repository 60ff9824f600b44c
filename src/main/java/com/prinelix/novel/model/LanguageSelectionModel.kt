package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Holds one display title read from the "title" key.
 */
data class LanguageSelectionModel (
    @field:JsonKeyName("title") var title: String
)
