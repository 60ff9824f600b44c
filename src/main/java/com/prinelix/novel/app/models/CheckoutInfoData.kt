package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields nullable; infoDialogShown is mutable for local updates.
 */
data class CheckoutInfoData (
    @c_2("enabled")
    val enabled:Boolean?,
    @c_2("info_dialog_shown")
    var infoDialogShown: Boolean?,
    @c_2("information_dialog")
    val dialog:InformationDialogData?
    )
