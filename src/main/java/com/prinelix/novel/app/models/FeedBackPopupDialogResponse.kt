package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Both fields are nullable because either may be absent from the response.
 */
data class FeedBackPopupDialogResponse(
    @JsonKeyName("emoji") val emoji: List<Emoji>?,
    @JsonKeyName("shouldShowDialog") val shouldShowDialog: Boolean?
)
