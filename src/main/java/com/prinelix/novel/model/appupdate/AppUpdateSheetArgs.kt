/*
 * Gson maps the app-update response onto these classes. Every field is nullable because a missing
 * key stays null, so check showUpdateNudge and data before reading them.
 */
package com.prinelix.novel.model.appupdate

import com.google.gson.annotations.SerializedName

/**
 * The app-update nudge: whether to show it, and the texts and image of its sheet.
 */
data class AppUpdateSheetArgs(
    @SerializedName("show_update_nudge") val showUpdateNudge: Boolean?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("img_src") val imgSrc: String?,
        @SerializedName("primary_cta_text") val primaryCtaText: String?,
        @SerializedName("secondary_cta_text") val secondaryCtaText: String?
    )
}
