package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.model.BaseAdapterViewType

/**
 * Every field defaults to an empty string, so a transaction missing any JSON key still
 * deserializes; viewType 1 is fixed unless overridden.
 */
data class WalletUsageTransaction(
    @c_2("seq_number")
    val sequenceNumber: String = "",
    @c_2("entity_title")
    val entityTitle: String = "",
    @c_2("entity_image_url")
    val entityImageUrl: String = "",
    @c_2("create_time")
    val createTime: String = "",
    @c_2("coins_debited")
    val coinsDebited: String = "",
    override val viewType: Int = 1,
) : BaseAdapterViewType
