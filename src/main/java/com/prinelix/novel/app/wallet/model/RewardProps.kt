package com.prinelix.novel.app.wallet.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.app.models.TooltipProps
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a payload missing any key still parses and callers must handle null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class RewardProps(
    @JsonFieldName("wallet_icon")
    val walletIcon: String?,
    @JsonFieldName("tag_text")
    val tagText: String?,
    @JsonFieldName("tool_tip")
    val toolTipData: TooltipProps?,
    @JsonFieldName("expiry_text")
    val expiryText: String?
)
