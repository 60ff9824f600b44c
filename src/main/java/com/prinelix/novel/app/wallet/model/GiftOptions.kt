package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.io.Serializable

/**
 * Every field defaults to null, so callers must treat a missing coins value separately from zero.
 */
data class GiftOptions(
    @JsonKeyName("gift_icon") var giftIcon: String? = null,
    @JsonKeyName("gift_image_url") var giftImageUrl: String? = null,
    @JsonKeyName("coins") var coins: Int? = null,
) : Serializable
