/*
 * Gson-mapped subset of QuoteModel's fields: creator, show and content URL, under the same JSON
 * keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class QuoteUploadModel (
    @SerializedName("created_by") var createdBy: String,
    @SerializedName("show_id") var showId: String,
    @SerializedName("content_url") var contentUrl: String
)
