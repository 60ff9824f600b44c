/*
 * Holds one show entry parsed by Gson from the serialized names. Identity rests on entityId alone,
 * so hashed sets and maps and list lookups treat entries with equal ids as one show, even when
 * their other fields differ.
 */
package com.prinelix.novel.app.models

import com.google.gson.annotations.SerializedName

data class ShowLikeModelEntity(
    @SerializedName("image_url") var imageUrl: String,
    @SerializedName("total_plays") var plays: Long,
    @SerializedName("selected") var selectedByDefault: Boolean,
    @SerializedName("entity_id") var entityId: String,
    @SerializedName("entity_type") var entityType: String,
    @SerializedName("show_desc") var showDescription: String?,
    @SerializedName("top_fans") var listOfFanImages: List<String>?,
    @SerializedName("show_title") var showName: String,
    @SerializedName("ep_count") var availableCount: Int,
    @SerializedName("grid_span") var gridSpan: Int,
    var originalRankPosition: Int = 0,
    @SerializedName("secondary_image_url")var secondaryImageUrl: String? = ""
) {
    /**
     * Compares only entityId, so a null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ShowLikeModelEntity) {
            this.entityId == other.entityId
        } else false
    }

    /**
     * Follows equals: equal ids give equal hashes, which keeps hashed collections consistent.
     */
    override fun hashCode(): Int {
        return entityId.hashCode()
    }

}
