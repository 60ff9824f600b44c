package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Every field is nullable, so a payload may leave out any of them.
 */
data class RewardProps(
    @field:JsonKeyName("wallet_icon") val walletIcon: String?,
    @field:JsonKeyName("tag_text") val tagText: String?,
    @field:JsonKeyName("tool_tip") val toolTipData: TooltipProps?,
    @field:JsonKeyName("expiry_text") val expiryText: String?
)
