/*
 * Gson parses a result that is a list of widget lists, and getResult returns the first inner list.
 * It returns an empty list when result is null or has no groups.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import java.io.Serializable

class PromotionFeedModelWrapper : Serializable {
    @SerializedName("status")
    @Expose
    var status = 0

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * For example, [[a, b], [c]] yields [a, b] and [] yields an empty list.
     */
    @SerializedName("result")
    @Expose
    private var result: List<List<WidgetModel>>? = null

    // Only the first group of widgets is exposed
    fun getResult(): List<WidgetModel> = result?.firstOrNull() ?: emptyList()
}
