package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class PremierModel(

    @JsonKeyName("id")
    val billBoardId:String?,

    @JsonKeyName("premier_image_url")
    val premierImageUrl: String?,

    @JsonKeyName("premier_hex_color")
    val premierHexColor: String?,

    @JsonKeyName("icon_url")
    val small_icon_url: String?,

    @JsonKeyName("video_url")
    val videoUrl: String?,

    @JsonKeyName("heading_1")
    val mainHeading:String?,

    @JsonKeyName("heading_2")
    val subHeading:String?,

    @JsonKeyName("is_timer")
    val isTimer:Boolean,

    @JsonKeyName("expiry")
    val expiry:Int,

    @JsonKeyName("on_click_url")
    val onClickUrl:String?,

    @JsonKeyName("type")
    val type:String,

    @JsonKeyName("neg_feed_text")
    val negativeText:String?,

    @JsonKeyName("action_url")
    val actionClickUrl:String?,

    @JsonKeyName("action_text")
    val actionText:String?,

    @JsonKeyName("contest_id")
    val contestId:String?,

    @JsonKeyName("time_to_start")
    val timeToStart:Long
) {
    /**
     * Equality compares only videoUrl and premierImageUrl, so two models with different ids,
     * headings or timers are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PremierModel) return false

        return (other.videoUrl == videoUrl && other.premierImageUrl == premierImageUrl)
    }

    /**
     * Hashes the same two fields as equals, keeping hash-based collections consistent; a null
     * field counts as 0.
     */
    override fun hashCode(): Int {
        var result = premierImageUrl?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        return result
    }
}
