package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are non-null with no defaults, so each must be supplied when constructing.
 */
data class QuoteUploadModel(
        @JsonFieldName("created_by")
        var createdBy: String,
        @JsonFieldName("show_id")
        var showId: String,
        @JsonFieldName("content_url")
        var contentUrl: String

)
