package com.prinelix.novel.app.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as c_2

data class FeedTypeModelWrapper(
    @field:c_2("result")
    var result: List<FeedTypeModel>,
    @field:c_2("is_novel_tab_enabled")
    val isNovelsEnabled: Boolean? = false

) {
    /**
     * Serializes only result as JSON, so isNovelsEnabled never shows up in the string.
     */
    override fun toString(): String {
        return Gson().toJson(result)
    }
}
