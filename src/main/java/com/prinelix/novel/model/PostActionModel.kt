package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Constructor fields are fixed per action; algoName and the module fields stay var so they can be
 * set later.
 */
@Keep
class PostActionModel(
    @JsonKeyName("entity_id")
    val entityId: String?,
    @JsonKeyName("entity_type")
    val entityType: String?,
    @JsonKeyName("action")
    val action: String?,
    @JsonKeyName("progress_action")
    val progressAction: String?,
    @JsonKeyName("source")
    val source: String?,
    @JsonKeyName("algo_name")
    var algoName: String?,
    @JsonKeyName("module_id")
    var moduleId: String?,
    @JsonKeyName("module_name")
    var moduleName: String?,
    @JsonKeyName("action_on")
    val actionOn: String?,
    @JsonKeyName("tab_name")
    val tabName: String?,
) {
    // Optional fields
    @JsonKeyName("action_details")
    var actionDetails: String? = null

    /**
     * These optional fields start null and are set only when an action needs them.
     */
    @JsonKeyName("creator_uid")
    var creatorUid: String? = null

    @JsonKeyName("status")
    var status: String? = null

    @JsonKeyName("story_id")
    var storyId: String? = null
}
