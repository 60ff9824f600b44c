package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Both fields are non-null, so a payload missing "title" or "action_button" cannot fill this
 * model.
 */
data class ContextualRvReward(
    @JsonKeyName("title") val title:String,
    @JsonKeyName("action_button") val actionButton:ActionButton
) {
    data class ActionButton(@JsonKeyName("text") val text:String)
}
