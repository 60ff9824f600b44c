/*
 * Describes one gift choice, with its icon, image URL and coin count, as Gson maps it from JSON.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * coins is a nullable Int, so a missing value stays null rather than zero.
 */
data class GiftOptions(
    @SerializedName("gift_icon") var giftIcon: String? = null,
    @SerializedName("gift_image_url") var giftImageUrl: String? = null,
    @SerializedName("coins") var coins: Int? = null,
) : Serializable
