/*
 * Gson builds one autosuggest entry from JSON. The suggestion text and its score arrive through
 * the constructor, and query exposes only the text.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QueryAutoSuggestSearchModel(@field:SerializedName("search_result") private val searchResult: String?, @field:SerializedName("score") private val popularityScore: Double) : Serializable {

    @SerializedName("search_result_type")
    val type: String = ""
    @SerializedName("description")
    private var description: String? = null
    val trend: Int = 2

        /**
         * A null searchResult reads as an empty string here, so callers never receive null.
         */
        val query: String
            get() = searchResult.orEmpty()
}
