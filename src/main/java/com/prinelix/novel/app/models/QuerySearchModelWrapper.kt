/*
 * Gson fills this search response, and callers can read only the suggestion list and the no-result
 * flag. message and status are private.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

class QuerySearchModelWrapper {
    @SerializedName("message")
    private var message: String? = null
    @SerializedName("status")
    private var status = 0
    /**
     * This stays null when the response has no result key, and only deserialization can set it.
     */
    @SerializedName("result")
    var queryAutoSuggestSearchModels: List<com.prinelix.novel.app.models.QueryAutoSuggestSearchModel>? = null
        private set
    @SerializedName("to_show_no_result_ui")
    var isShouldShowNoResult = false
        private set
}
