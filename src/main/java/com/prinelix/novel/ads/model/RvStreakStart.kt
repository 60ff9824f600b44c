package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Non-null properties must be present in the payload for deserialization to succeed; isSpender,
 * transId and userAdHash are nullable and may be absent.
 */
data class RvStreakStart(
    @JsonKeyName("ad_source")
    val adSource: String,
    @JsonKeyName("click_url")
    val clickUrl: String,
    @JsonKeyName("is_spender")
    val isSpender: Boolean?,
    @JsonKeyName("loader_screen_details")
    val loaderScreenDetails: LoaderScreenDetails,
    @JsonKeyName("retry_modal")
    val retryModal: RetryModal,
    @JsonKeyName("trans_id")
    val transId: String?,
    @JsonKeyName("user_ad_hash")
    val userAdHash: String?
) {
    /**
     * Counter fields are plain Ints, so no relation between counter, watchCounter and
     * totalVideosToBeWatched is enforced here.
     */
    data class LoaderScreenDetails(
        @JsonKeyName("counter")
        val counter: Int,
        @JsonKeyName("title")
        val title: String,
        @JsonKeyName("total_videos_to_be_watched")
        val totalVideosToBeWatched: Int,
        @JsonKeyName("watch_counter")
        val watchCounter: Int
    )

    /**
     * buttonsDetails may be an empty list; nothing here requires at least one button.
     */
    data class RetryModal(
        @JsonKeyName("buttons_details")
        val buttonsDetails: List<ButtonsDetail>,
        @JsonKeyName("sub_title")
        val subTitle: String,
        @JsonKeyName("title")
        val title: String
    ) {
        data class ButtonsDetail(
            @JsonKeyName("action_url")
            val actionUrl: String,
            @JsonKeyName("text")
            val text: String
        )
    }
}
