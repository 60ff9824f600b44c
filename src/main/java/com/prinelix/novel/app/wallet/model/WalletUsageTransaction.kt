/*
 * Holds one wallet coin-usage row that Gson fills from JSON fields and that an adapter shows
 * through BaseAdapterViewType.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BaseAdapterViewType

/**
 * Every field has a default, so a missing JSON key leaves an empty string, and viewType defaults
 * to 1.
 */
data class WalletUsageTransaction(
    @SerializedName("seq_number")
    val sequenceNumber: String = "",
    @SerializedName("entity_title")
    val entityTitle: String = "",
    @SerializedName("entity_image_url")
    val entityImageUrl: String = "",
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("coins_debited")
    val coinsDebited: String = "",
    override val viewType: Int = 1,
) : BaseAdapterViewType
