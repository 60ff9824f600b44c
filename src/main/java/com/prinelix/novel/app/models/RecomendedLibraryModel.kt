package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Response page of stories; nextPtr is the cursor sent back to fetch the following page.
 */
data class RecomendedLibraryModel (
    @JsonKeyName(value = "status")
    var status: Int,
    @JsonKeyName(value ="message")
    var message: String,
    @JsonKeyName(value ="results")
    var models: List<StoryModel>,
    @JsonKeyName(value ="next_ptr")
    var nextPtr: Int,
)
