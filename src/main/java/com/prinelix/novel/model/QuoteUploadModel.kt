package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Carries only creator, show and content URL, a subset of QuoteModel's fields.
 */
data class QuoteUploadModel (
    @JsonKeyName("created_by") var createdBy: String,
    @JsonKeyName("show_id") var showId: String,
    @JsonKeyName("content_url") var contentUrl: String
)
