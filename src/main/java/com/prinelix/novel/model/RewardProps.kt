/*
 * Carries nullable reward display data (wallet icon, tag and expiry texts, and a nested
 * TooltipProps) that Gson fills from JSON keys.
 */
package com.prinelix.novel.model

import com.google.gson.annotations.SerializedName

data class RewardProps(
    @field:SerializedName("wallet_icon") val walletIcon: String?,
    @field:SerializedName("tag_text") val tagText: String?,
    @field:SerializedName("tool_tip") val toolTipData: TooltipProps?,
    @field:SerializedName("expiry_text") val expiryText: String?
)
