/*
 * Holds one entry's title, mapped from the JSON "title" key.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class LanguageSelectionModel (
    @field:SerializedName("title") var title: String
)
