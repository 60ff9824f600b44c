package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

class QuerySearchModelWrapper {
    @c_2("message")
    private var message: String? = null
    @c_2("status")
    private var status = 0
    @c_2("result")
    var queryAutoSuggestSearchModels: List<com.prinelix.novel.app.models.QueryAutoSuggestSearchModel>? = null
        private set
    /**
     * False by default, so the no-result screen shows only when the payload sets it true.
     */
    @c_2("to_show_no_result_ui")
    var isShouldShowNoResult = false
        private set
}
