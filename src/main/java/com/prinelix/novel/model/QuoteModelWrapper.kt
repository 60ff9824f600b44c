/*
 * Gson envelope that turns the JSON "result" array into a nullable QuoteModel list.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class QuoteModelWrapper (
    @SerializedName("result") var result: List<QuoteModel>?
)
