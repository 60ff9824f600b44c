package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PremierModel(
    @JsonFieldName("id")
    val billBoardId: String?,
    @JsonFieldName("premier_image_url")
    val premierImageUrl: String?,
    @JsonFieldName("premier_hex_color")
    val premierHexColor: String?,
    @JsonFieldName("icon_url")
    val small_icon_url: String?,
    @JsonFieldName("video_url")
    val videoUrl: String?,
    @JsonFieldName("heading_1")
    val mainHeading: String?,
    @JsonFieldName("heading_2")
    val subHeading: String?,
    @JsonFieldName("is_timer")
    val isTimer: Boolean,
    @JsonFieldName("expiry")
    val expiry: Int,
    @JsonFieldName("on_click_url")
    val onClickUrl: String?,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("neg_feed_text")
    val negativeText: String?,
    @JsonFieldName("action_url")
    val actionClickUrl: String?,
    @JsonFieldName("action_text")
    val actionText: String?,
    @JsonFieldName("contest_id")
    val contestId: String?,
    @JsonFieldName("time_to_start")
    val timeToStart: Long
){
    // Two premiers are treated as equal when their video and image URLs match
    override fun equals(other: Any?): Boolean {
        if (other !is PremierModel) {
            return false
        }

        // Every other field, such as billBoardId, expiry and type, is ignored, so premiers
        // differing only there count as equal and collapse in sets.
        return other.videoUrl == this.videoUrl && other.premierImageUrl==this.premierImageUrl
    }
    /**
     * The hash uses exactly the two fields equals compares, keeping equal premiers in the same
     * hash bucket; a null URL adds 0, so both null gives 0.
     */
    override fun hashCode(): Int {
        var result = premierImageUrl?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        return result
    }
}
