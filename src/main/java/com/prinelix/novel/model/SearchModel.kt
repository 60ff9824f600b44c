/*
 * Describes one search result that Gson builds from JSON: its strings are nullable and its counts
 * default to zero, and it implements Java Serializable. Identity rests on entityId alone, since
 * equals and hashCode ignore every other field. Two results with the same id but different titles
 * or play counts are therefore equal, and a set keeps only one of them.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchModel(
    @field:SerializedName("entity_id")
    var entityId: String? = null,
    @field:SerializedName("entity_type")
    var entityType: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("badge_url")
    var badgeUrl: String? = null,
    @field:SerializedName("number_of_shows")
    val numberOfShows: Long = 0,
    @field:SerializedName("subscriber_count")
    val subscriberCount: Long = 0,
    @field:SerializedName("image_url")
    var imageUrl: String? = null,
    @field:SerializedName("duration")
    var duration: Long = 0,
    @field:SerializedName("plays")
    var plays: Long = 0,
    @field:SerializedName("days_since_upload")
    var daysSince: String? = null,
    @field:SerializedName("creator_name")
    var creatorName: String? = null,
    @field:SerializedName("topics")
    var topics: String? = null,

    @field:SerializedName("module_name")
    val moduleName: String? = null,

    @field:SerializedName("module_id")
    val moduleId: String? = null,

    @field:SerializedName("algo_name")
    val algoName: String? = null
) : Serializable {

    /**
     * The exact-class check means a subclass instance never equals a SearchModel, and two models
     * whose entityId is null are equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass)
            return false

        val model = other as (SearchModel)
        return entityId == model.entityId
    }

    // Consistent with equals, which only compares entityId
    override fun hashCode(): Int = entityId?.hashCode() ?: 0
}
