/*
 * Gson maps reward display data into this class: a wallet icon, tag and expiry texts, and tooltip
 * properties. Each field is nullable because any JSON key may be missing.
 */
package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.app.models.TooltipProps
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class RewardProps(
    @SerializedName("wallet_icon")
    val walletIcon: String?,
    @SerializedName("tag_text")
    val tagText: String?,
    @SerializedName("tool_tip")
    val toolTipData: TooltipProps?,
    @SerializedName("expiry_text")
    val expiryText: String?
)
