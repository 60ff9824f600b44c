package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field is serialized under the snake_case key in its c_2 annotation, so renaming a property
 * leaves the wire name unchanged. All fields may be null.
 */
data class WalletRechargeSheetExtra(
    @c_2("module_name")
    val moduleName: String?,
    @c_2("plan")
    var plan: WalletPlan?,
    @c_2("is_recharged_from_unlock")
    var isRechargedFromUnlock: Boolean?,
    @c_2("story_id_to_unlock")
    var storyIdToUnlock: String?,
    @c_2("episode_count_to_unlock")
    var episodeCountToUnlock: Int?,
    @c_2("entity_type")
    var entityType: String?,
    @c_2("entity_id")
    var entityId: String?
)
