package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode are overridden to use only entityId, so equal entities hash alike in sets
 * and maps.
 */
data class ShowLikeModelEntity(
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("total_plays")
    var plays: Long,
    @SerializedName("selected")
    var selectedByDefault: Boolean,
    @SerializedName("entity_id")
    var entityId: String,
    @SerializedName("entity_type")
    var entityType: String,
    @SerializedName("show_desc")
    var showDescription: String?,
    @SerializedName("top_fans")
    var listOfFanImages: List<String>?,
    @SerializedName("show_title")
    var showName: String,
    @SerializedName("ep_count")
    var availableCount: Int,
    @SerializedName("grid_span")
    var gridSpan: Int,
    var originalRankPosition: Int=0,
    @SerializedName("secondary_image_url")
    var secondaryImageUrl: String? = ""
) {
    // Entities are considered equal when they refer to the same entity id
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        if (other is ShowLikeModelEntity) {
            return this.entityId == other.entityId
        }
        return false
    }

    override fun hashCode(): Int {
        return entityId.hashCode()
    }
}
