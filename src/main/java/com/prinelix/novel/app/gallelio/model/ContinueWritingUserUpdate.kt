/*
 * Builds a JSON payload describing a user action on an entity.
 */
package com.prinelix.novel.app.gallelio.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.google.gson.JsonObject

data class ContinueWritingUserUpdate(
    @SerializedName("entity_id")
    val entityId: String,

    @SerializedName("action")
    val action: String,
) {
    /**
     * Gson serializes private fields, so this fixed value appears in every payload.
     */
    @SerializedName("entity_type")
    private val entityType = "continue_writing"

    fun toJsonObject(): JsonObject {
        return Gson().toJsonTree(this).asJsonObject
    }
}
