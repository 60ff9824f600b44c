/*
 * Describes an action on an entity, with progress, source, module, algorithm and tab context, for
 * Gson to map to JSON.
 */
package com.prinelix.novel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only algoName, moduleId and moduleName are var, so those three constructor values can be
 * reassigned later.
 */
@Keep
class PostActionModel(
    @SerializedName("entity_id")
    val entityId: String?,
    @SerializedName("entity_type")
    val entityType: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("progress_action")
    val progressAction: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("algo_name")
    var algoName: String?,
    @SerializedName("module_id")
    var moduleId: String?,
    @SerializedName("module_name")
    var moduleName: String?,
    @SerializedName("action_on")
    val actionOn: String?,
    @SerializedName("tab_name")
    val tabName: String?,
) {
    // Optional fields
    @SerializedName("action_details")
    var actionDetails: String? = null

    /**
     * Like actionDetails, this property is outside the constructor, so it stays null unless set
     * after construction.
     */
    @SerializedName("creator_uid")
    var creatorUid: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("story_id")
    var storyId: String? = null
}
