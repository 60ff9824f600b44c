package com.prinelix.novel.model

import ch.JsonKeyName

/**
 * Result is nullable, so a response without "result" yields null rather than an empty list.
 */
data class QuoteModelWrapper (
    @JsonKeyName("result") var result: List<QuoteModel>?
)
