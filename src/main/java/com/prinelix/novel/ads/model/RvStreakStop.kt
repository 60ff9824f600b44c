package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * chapterEligibleToUnlock is the only nullable field, so every other key is required.
 */
data class RvStreakStop(
    @JsonKeyName("button")
    val button: Button,
    @JsonKeyName("current_balance")
    val currentBalance: CurrentBalance,
    @JsonKeyName("header")
    val header: Header,
    @JsonKeyName("subtext")
    val subtext: String,
    @JsonKeyName("chapter_eligible_to_unlock")
    val chapterEligibleToUnlock: Int?
) {
    data class Button(
        @JsonKeyName("action")
        val action: String,
        @JsonKeyName("action_url")
        val actionUrl: String,
        @JsonKeyName("label")
        val label: String
    )

    /**
     * Despite the name, label holds an Int, not display text.
     */
    data class CurrentBalance(
        @JsonKeyName("label")
        val label: Int
    )

    data class Header(
        @JsonKeyName("message")
        val message: String
    )
}
