package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Result is nullable, so a response without "result" yields null rather than an empty list.
 */
data class QuoteModelWrapper (
    @JsonKeyName("result") var result: List<QuoteModel>?
)
