/*
 * Gson model for checkout settings; every field is nullable, and only infoDialogShown is a var
 * that can change after parsing.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class CheckoutInfoData (
    @SerializedName("enabled")
    val enabled:Boolean?,
    @SerializedName("info_dialog_shown")
    var infoDialogShown: Boolean?,
    @SerializedName("information_dialog")
    val dialog:InformationDialogData?
    )
