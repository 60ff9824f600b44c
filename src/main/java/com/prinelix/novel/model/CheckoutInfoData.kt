/*
 * Gson-mapped checkout settings: an enabled flag, a mutable dialog-shown flag and optional
 * information dialog data.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class CheckoutInfoData(
        @SerializedName("enabled")
        val enabled: Boolean?,

        @SerializedName("info_dialog_shown")
        var infoDialogShown: Boolean?,

        @SerializedName("information_dialog")
        val dialog: InformationDialogData?

)
