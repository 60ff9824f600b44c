/*
 * Describes an action on an entity and converts it into a Gson JsonObject.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.google.gson.JsonObject

data class FreemiumActionUpdate(
    @field:SerializedName("entity_id") val entityId: String,
    @field:SerializedName("entity_type") val entityType: String = "user",
    @field:SerializedName("action") val action: String = "freemium_viewed",
) {
    /**
     * Keys follow the annotations, so the defaults give entity_type user and action
     * freemium_viewed.
     */
    fun toJsonObject(): JsonObject {
        return Gson().toJsonTree(this).asJsonObject
    }
}
