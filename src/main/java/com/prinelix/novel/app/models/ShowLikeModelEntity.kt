package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * originalRankPosition has no serialized name and defaults to 0, so it holds only what the app
 * itself assigns.
 */
data class ShowLikeModelEntity(
    @c_2("image_url") var imageUrl: String,
    @c_2("total_plays") var plays: Long,
    @c_2("selected") var selectedByDefault: Boolean,
    @c_2("entity_id") var entityId: String,
    @c_2("entity_type") var entityType: String,
    @c_2("show_desc") var showDescription: String?,
    @c_2("top_fans") var listOfFanImages: List<String>?,
    @c_2("show_title") var showName: String,
    @c_2("ep_count") var availableCount: Int,
    @c_2("grid_span") var gridSpan: Int,
    var originalRankPosition: Int = 0,
    @c_2("secondary_image_url")var secondaryImageUrl: String? = ""
) {
    /**
     * Two entities are equal when their entityId matches, whatever their other fields hold, so
     * list lookups and removals treat them as the same show.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ShowLikeModelEntity) {
            this.entityId == other.entityId
        } else false
    }

    override fun hashCode(): Int {
        return entityId.hashCode()
    }

}
