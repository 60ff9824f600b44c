package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Search result entity; identity for equality and hashing is the entity id alone.
 */
data class SearchModel(
    @field:JsonKeyName("entity_id")
    var entityId: String? = null,
    @field:JsonKeyName("entity_type")
    var entityType: String? = null,
    @field:JsonKeyName("title")
    var title: String? = null,
    @field:JsonKeyName("badge_url")
    var badgeUrl: String? = null,
    @field:JsonKeyName("number_of_shows")
    val numberOfShows: Long = 0,
    @field:JsonKeyName("subscriber_count")
    val subscriberCount: Long = 0,
    @field:JsonKeyName("image_url")
    var imageUrl: String? = null,
    @field:JsonKeyName("duration")
    var duration: Long = 0,
    @field:JsonKeyName("plays")
    var plays: Long = 0,
    @field:JsonKeyName("days_since_upload")
    var daysSince: String? = null,
    @field:JsonKeyName("creator_name")
    var creatorName: String? = null,
    @field:JsonKeyName("topics")
    var topics: String? = null,

    @field:JsonKeyName("module_name")
    val moduleName: String? = null,

    @field:JsonKeyName("module_id")
    val moduleId: String? = null,

    @field:JsonKeyName("algo_name")
    val algoName: String? = null
) : Serializable {

    /**
     * Two results with the same entityId are equal even if every other field differs, so sets and
     * distinct keep only one.
     */
    override fun equals(other: Any?): Boolean {
        // Exact class match keeps equality symmetric, so a subclass never equals a SearchModel.
        if (other == null || javaClass != other.javaClass)
            return false

        // Two null entityIds also compare equal.
        val model = other as (SearchModel)
        return entityId == model.entityId
    }

    // Consistent with equals, which only compares entityId
    override fun hashCode(): Int = entityId?.hashCode() ?: 0
}
