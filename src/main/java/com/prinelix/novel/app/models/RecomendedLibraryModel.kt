/*
 * Gson maps this response's status, message and next_ptr number, and parses its results array into
 * a list of StoryModel objects.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class RecomendedLibraryModel (
    @SerializedName(value = "status")
    var status: Int,
    @SerializedName(value ="message")
    var message: String,
    @SerializedName(value ="results")
    var models: List<StoryModel>,
    @SerializedName(value ="next_ptr")
    var nextPtr: Int,
)
