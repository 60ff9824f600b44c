package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response that leaves out any key still deserializes and callers
 * must handle null.
 */
data class CheckoutInfoData(
        @c_2("enabled")
        val enabled: Boolean?,

        @c_2("info_dialog_shown")
        var infoDialogShown: Boolean?,

        @c_2("information_dialog")
        val dialog: InformationDialogData?

)
