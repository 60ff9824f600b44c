/*
 * Both fields are nullable, so keys missing from the JSON leave them null.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class FeedBackPopupDialogResponse(
    @SerializedName("emoji") val emoji: List<Emoji>?,
    @SerializedName("shouldShowDialog") val shouldShowDialog: Boolean?
)
