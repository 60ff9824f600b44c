/*
 * Gson-mapped context for a wallet recharge sheet, with an optional plan and the story and episode
 * count to unlock.
 */
package com.prinelix.novel.app.models

import com.prinelix.novel.app.wallet.model.WalletPlan
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and all but moduleName are var, so they can be set after
 * construction.
 */
data class WalletRechargeSheetExtra(
    @field:SerializedName("module_name")
    val moduleName: String?,

    @field:SerializedName("plan")
    var plan: WalletPlan?,

    @field:SerializedName("is_recharged_from_unlock")
    var isRechargedFromUnlock: Boolean?,

    @field:SerializedName("story_id_to_unlock")
    var storyIdToUnlock: String?,

    @field:SerializedName("episode_count_to_unlock")
    var episodeCountToUnlock: Int?,

    @field:SerializedName("entity_type")
    var entityType: String?,

    @field:SerializedName("entity_id")
    var entityId: String?
)
