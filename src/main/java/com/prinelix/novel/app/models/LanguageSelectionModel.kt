/*
 * Holds one language option's "title" string, read by Gson and reassignable since it is a var.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class LanguageSelectionModel(
        @field:SerializedName("title")
        var title: String,
)
