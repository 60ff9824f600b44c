/*
 * Wraps a response's feed entries and a novel-tab flag.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

data class FeedTypeModelWrapper(
    @field:SerializedName("result")
    var result: MutableList<FeedTypeModel>,
    @field:SerializedName("is_novel_tab_enabled")
    val isNovelsEnabled: Boolean? = false
) {
    /**
     * Gives JSON of the result list alone and leaves out the flag.
     */
    override fun toString(): String {
        return Gson().toJson(result)
    }
}
