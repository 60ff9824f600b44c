package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * entityType and removeFromLibrary are non-null; the other identifiers may be null.
 */
data class MarkNotInterestedModel(
    @JsonKeyName("entity_id")
    var entityId: String?,
    @JsonKeyName("entity_type")
    var entityType: String,
    @JsonKeyName("topic_id")
    var topicId: String?,
    @JsonKeyName("created_by")
    var createdBy: String?,
    @JsonKeyName("remove_from_library")
    var removeFromLibrary: Boolean

)
