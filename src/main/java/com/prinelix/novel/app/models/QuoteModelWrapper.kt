package com.prinelix.novel.app.models

import json.JsonFieldName

/**
 * Wraps the "result" array; a null list means the key was absent or null.
 */
data class QuoteModelWrapper (
        @JsonFieldName("result")
        var result: MutableList<QuoteModel>?,

        )
