/*
 * Gson-mapped, Java-serializable search result describing an entity by creator, image, counts,
 * title and topics. Identity rests on entityId alone, so two results with the same entityId
 * collapse to one in sets and map keys whatever their other fields hold.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchModel : Serializable {
    @SerializedName("badge_url")
    var badgeUrl: String? = null

    @SerializedName("creator_name")
    var creatorName: String? = null

    @SerializedName("days_since_upload")
    var daysSince: String? = null

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("entity_id")
    var entityId: String? = null

    @SerializedName("entity_type")
    var entityType: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    /**
     * Only Gson's reflection or this class can write this value, while callers can only read it.
     */
    @SerializedName("number_of_shows")
    var numberOfShows: Long = 0
        private set

    @SerializedName("plays")
    var plays: Long = 0

    @SerializedName("subscriber_count")
    var subscriberCount: Long = 0
        private set

    @SerializedName("title")
    var title: String? = null

    @SerializedName("topics")
    var topics: String? = null

    override fun equals(other: Any?): Boolean {
        // This uses an exact class match rather than a subtype check, so a subclass instance never
        // equals a SearchModel.
        if (other == null || SearchModel::class.java != other.javaClass) {
            return false
        } else {
            return entityId == (other as SearchModel).entityId
        }
    }

    /**
     * A null entityId hashes to 0, which agrees with equals treating two null ids as equal.
     */
    override fun hashCode(): Int {
        return entityId?.hashCode() ?: 0
    }
}
