/*
 * Holds one purchase history entry read from JSON and shown in an adapter list as view type 2.
 */
package com.prinelix.novel.app.wallet.model

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BaseAdapterViewType

data class WalletPurchaseTransaction(
    @SerializedName("plan_display_name")
    val planDisplayName: String = "",
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("coins_credited")
    val coinsCredited: String = "",
    @Transient
    override val viewType: Int = 2
) : BaseAdapterViewType {

}
