package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

class QueryAutoSuggestSearchModel(@field:c_2("search_result") private val searchResult: String?, @field:c_2("score") private val popularityScore: Double) : Serializable {

    @c_2("search_result_type")
    val type: String = ""
    @c_2("description")
    private var description: String? = null
    /**
     * Trend is fixed at 2 for every instance; no key is read for it.
     */
    val trend: Int = 2

        /**
         * A null search result reads as an empty query string.
         */
        val query: String
            get() = searchResult.orEmpty()
}
