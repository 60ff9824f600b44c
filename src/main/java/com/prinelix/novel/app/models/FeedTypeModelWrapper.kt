/*
 * Holds the parsed feed list plus a novel-tab flag.
 */
package com.prinelix.novel.app.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FeedTypeModelWrapper(
    @field:SerializedName("result")
    var result: List<FeedTypeModel>,
    @field:SerializedName("is_novel_tab_enabled")
    val isNovelsEnabled: Boolean? = false

) {
    /**
     * The JSON output contains only result, so isNovelsEnabled never appears in it.
     */
    override fun toString(): String {
        return Gson().toJson(result)
    }
}
