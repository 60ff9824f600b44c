/*
 * Holds a JSON response read by Gson, where each @SerializedName gives the snake_case key for its
 * property and the nested classes mirror nested JSON objects. The retry modal holds a list of
 * button entries. isSpender, transId and userAdHash are nullable, so callers must handle their
 * absence.
 */
package com.prinelix.novel.ads.model

import com.google.gson.annotations.SerializedName

data class RvStreakStart(
    @SerializedName("ad_source")
    val adSource: String,
    @SerializedName("click_url")
    val clickUrl: String,
    @SerializedName("is_spender")
    val isSpender: Boolean?,
    @SerializedName("loader_screen_details")
    val loaderScreenDetails: LoaderScreenDetails,
    @SerializedName("retry_modal")
    val retryModal: RetryModal,
    @SerializedName("trans_id")
    val transId: String?,
    @SerializedName("user_ad_hash")
    val userAdHash: String?
) {
    /**
     * Holds the loader_screen_details object; no code here links its three integer counts to each
     * other.
     */
    data class LoaderScreenDetails(
        @SerializedName("counter")
        val counter: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("total_videos_to_be_watched")
        val totalVideosToBeWatched: Int,
        @SerializedName("watch_counter")
        val watchCounter: Int
    )

    data class RetryModal(
        @SerializedName("buttons_details")
        val buttonsDetails: List<ButtonsDetail>,
        @SerializedName("sub_title")
        val subTitle: String,
        @SerializedName("title")
        val title: String
    ) {
        /**
         * One entry of the buttons_details array, pairing display text with an action URL.
         */
        data class ButtonsDetail(
            @SerializedName("action_url")
            val actionUrl: String,
            @SerializedName("text")
            val text: String
        )
    }
}
