package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is serialized under the snake_case key in its SerializedName annotation, so renaming a property
 * leaves the wire name unchanged. All fields may be null.
 */
data class WalletRechargeSheetExtra(
    @SerializedName("module_name")
    val moduleName: String?,
    @SerializedName("plan")
    var plan: WalletPlan?,
    @SerializedName("is_recharged_from_unlock")
    var isRechargedFromUnlock: Boolean?,
    @SerializedName("story_id_to_unlock")
    var storyIdToUnlock: String?,
    @SerializedName("episode_count_to_unlock")
    var episodeCountToUnlock: Int?,
    @SerializedName("entity_type")
    var entityType: String?,
    @SerializedName("entity_id")
    var entityId: String?
)
