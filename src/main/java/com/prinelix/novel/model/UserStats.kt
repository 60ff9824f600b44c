/*
 * Carries the counters and identifiers for one entity, parsed by Gson from snake_case keys. It
 * implements Serializable, so an instance can be written with Java serialization.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserStats : Serializable {
    @SerializedName("entity_id")
    val entityId: String? = null

    @SerializedName("entity_type")
    val entityType: String? = null

    /**
     * This is the only var, so it is the one counter that can be changed after parsing.
     */
    @SerializedName("library_count")
    var libraryCount: Long = 0

    @SerializedName("like_count")
    val likeCount: Long = 0

    @SerializedName("number_of_shows")
    val numberOfShows: Long = 0

    @SerializedName("number_of_stories")
    val numberOfStories: Long = 0

    /**
     * This value is a Double, while the counters are Longs.
     */
    @SerializedName("popularity")
    val popularity: Double = 0.0

    @SerializedName("share_count")
    val shareCount: Long = 0

    @SerializedName("subscriber_count")
    val subscriberCount: Long = 0

    @SerializedName("subscription_count")
    val subscriptionCount: Long = 0

    @SerializedName("total_plays")
    val totalPlays: Long = 0
}
