/*
 * Gson-mapped request for marking an entity not interested; entityType is the only text field that
 * cannot be null.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class MarkNotInterestedModel(
    @SerializedName("entity_id")
    var entityId: String?,
    @SerializedName("entity_type")
    var entityType: String,
    @SerializedName("topic_id")
    var topicId: String?,
    @SerializedName("created_by")
    var createdBy: String?,
    @SerializedName("remove_from_library")
    var removeFromLibrary: Boolean

)
