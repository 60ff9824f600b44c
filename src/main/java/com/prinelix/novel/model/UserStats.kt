package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Counters default to 0 when a key is absent from the payload. Only libraryCount is mutable, so it
 * can be changed locally after parsing.
 */
class UserStats : Serializable {
    @c_2("entity_id")
    val entityId: String? = null

    @c_2("entity_type")
    val entityType: String? = null

    @c_2("library_count")
    var libraryCount: Long = 0

    @c_2("like_count")
    val likeCount: Long = 0

    @c_2("number_of_shows")
    val numberOfShows: Long = 0

    @c_2("number_of_stories")
    val numberOfStories: Long = 0

    /**
     * Popularity is the only fractional stat, so it is stored as a Double.
     */
    @c_2("popularity")
    val popularity: Double = 0.0

    @c_2("share_count")
    val shareCount: Long = 0

    @c_2("subscriber_count")
    val subscriberCount: Long = 0

    @c_2("subscription_count")
    val subscriptionCount: Long = 0

    @c_2("total_plays")
    val totalPlays: Long = 0
}
