package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wraps the "result" array; a null list means the key was absent or null.
 */
data class QuoteModelWrapper (
        @JsonFieldName("result")
        var result: MutableList<QuoteModel>?,

        )
