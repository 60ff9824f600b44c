/*
 * Gson maps the title and action_button JSON keys into this nested reward payload.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

data class ContextualRvReward(
    @SerializedName("title") val title:String,
    @SerializedName("action_button") val actionButton:ActionButton
) {
    data class ActionButton(@SerializedName("text") val text:String)
}
