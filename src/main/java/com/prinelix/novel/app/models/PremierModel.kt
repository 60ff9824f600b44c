/*
 * Describes a premier entry parsed by Gson: its image, colour, video, headings, timer and expiry,
 * click and action targets, and contest id. Equality and hashing use only the video and image
 * URLs, so two entries with different ids but the same media compare equal in sets and maps.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class PremierModel(
    @SerializedName("id")
    val billBoardId: String?,
    @SerializedName("premier_image_url")
    val premierImageUrl: String?,
    @SerializedName("premier_hex_color")
    val premierHexColor: String?,
    @SerializedName("icon_url")
    val small_icon_url: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("heading_1")
    val mainHeading: String?,
    @SerializedName("heading_2")
    val subHeading: String?,
    @SerializedName("is_timer")
    val isTimer: Boolean,
    @SerializedName("expiry")
    val expiry: Int,
    @SerializedName("on_click_url")
    val onClickUrl: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("neg_feed_text")
    val negativeText: String?,
    @SerializedName("action_url")
    val actionClickUrl: String?,
    @SerializedName("action_text")
    val actionText: String?,
    @SerializedName("contest_id")
    val contestId: String?,
    @SerializedName("time_to_start")
    val timeToStart: Long
){
    // Two premiers are treated as equal when their video and image URLs match
    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal.
        if (other !is PremierModel) {
            return false
        }

        return other.videoUrl == this.videoUrl && other.premierImageUrl==this.premierImageUrl
    }
    /**
     * Combines the same two fields that equals compares, so equal objects get equal hashes, and a
     * null URL counts as 0.
     */
    override fun hashCode(): Int {
        var result = premierImageUrl?.hashCode() ?: 0
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        return result
    }
}
