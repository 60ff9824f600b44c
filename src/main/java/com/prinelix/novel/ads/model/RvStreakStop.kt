/*
 * Holds a JSON response read by Gson, where button, current_balance and header are nested objects
 * mapped to the inner classes. Only chapterEligibleToUnlock is nullable, so a missing or null
 * chapter_eligible_to_unlock reads as null.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

data class RvStreakStop(
    @SerializedName("button")
    val button: Button,
    @SerializedName("current_balance")
    val currentBalance: CurrentBalance,
    @SerializedName("header")
    val header: Header,
    @SerializedName("subtext")
    val subtext: String,
    @SerializedName("chapter_eligible_to_unlock")
    val chapterEligibleToUnlock: Int?
) {
    data class Button(
        @SerializedName("action")
        val action: String,
        @SerializedName("action_url")
        val actionUrl: String,
        @SerializedName("label")
        val label: String
    )

    /**
     * The balance label is read as an integer, not as text.
     */
    data class CurrentBalance(
        @SerializedName("label")
        val label: Int
    )

    data class Header(
        @SerializedName("message")
        val message: String
    )
}
