/*
 * Holds a story's play, like, share, rating and comment figures as a Serializable value parsed by
 * Gson, with value equality over all thirteen fields. Four properties rename their Kotlin getters
 * with @get:JvmName so the explicit getTotalPlays, getAverageRating, getShareCount and
 * getRatingCount functions can exist without a JVM signature clash.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

/**
 * Constructor values are copied into the fields. Every count and rating defaults to zero and
 * isLiked to false, so StoryStats() is an all-zero snapshot.
 */
class StoryStats(
    totalPlays: Long = 0,
    likeCount: Long = 0,
    shareCount: Long = 0,
    popularity: Double = 0.0,
    subscriberCount: Long = 0,
    downloadCount: Long = 0,
    averageRating: Float = 0f,
    storyRating: Float = 0f,
    voiceRating: Float = 0f,
    editingRating: Float = 0f,
    ratingCount: Int = 0,
    commentCount: Int = 0,
    isLiked: Boolean = false,
) : Serializable {

    /**
     * Without the JvmName rename, this property's getter would compile to getTotalPlays() and
     * collide with the explicit function of that name below.
     */
    @SerializedName("total_plays")
    @get:JvmName("totalPlaysValue")
    val totalPlays: Long = totalPlays

    /**
     * Mutable, as are commentCount and isLiked; every other count and rating stays fixed once
     * constructed.
     */
    @SerializedName("like_count")
    var likeCount: Long = likeCount

    @SerializedName("share_count")
    @get:JvmName("shareCountValue")
    val shareCount: Long = shareCount

    @SerializedName("popularity")
    val popularity: Double = popularity

    @SerializedName("subscriber_count")
    val subscriberCount: Long = subscriberCount

    @SerializedName("download_count")
    val downloadCount: Long = downloadCount

    @SerializedName("avg_rating")
    @get:JvmName("averageRatingValue")
    val averageRating: Float = averageRating

    @SerializedName("story_rating")
    val storyRating: Float = storyRating

    @SerializedName("voice_rating")
    val voiceRating: Float = voiceRating

    /**
     * The JSON key background_rating fills the Kotlin property editingRating.
     */
    @SerializedName("background_rating")
    val editingRating: Float = editingRating

    @SerializedName("rating_count")
    @get:JvmName("ratingCountValue")
    val ratingCount: Int = ratingCount

    @SerializedName("comment_count")
    var commentCount: Int = commentCount

    @SerializedName("is_liked")
    var isLiked: Boolean = isLiked

    // region Getters & Setters

    fun getTotalPlays() = totalPlays

    fun getAverageRating() = averageRating

    fun getShareCount() = shareCount

    fun getRatingCount() = ratingCount

    // endregion

    // region Equals, HashCode

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // An exact class match is required, so null or any other type returns false.
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as StoryStats
        // Checks the same thirteen fields that hashCode hashes, comparing floats and doubles
        // through compareTo and the remaining fields through ==.
        return totalPlays == that.totalPlays
                && likeCount == that.likeCount
                && shareCount == that.shareCount
                && popularity.compareTo(that.popularity) == 0
                && subscriberCount == that.subscriberCount
                && downloadCount == that.downloadCount
                && averageRating.compareTo(that.averageRating) == 0
                && storyRating.compareTo(that.storyRating) == 0
                && voiceRating.compareTo(that.voiceRating) == 0
                && editingRating.compareTo(that.editingRating) == 0
                && ratingCount == that.ratingCount
                && commentCount == that.commentCount
                && isLiked == that.isLiked
    }

    /**
     * Boxes all thirteen fields into an array on every call, in the order equals checks them, so
     * the result changes whenever likeCount, commentCount or isLiked changes.
     */
    override fun hashCode(): Int = Objects.hash(
        totalPlays, likeCount, shareCount, popularity,
        subscriberCount, downloadCount, averageRating,
        storyRating, voiceRating, editingRating,
        ratingCount, commentCount, isLiked
    )

    // endregion
}
