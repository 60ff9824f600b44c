/*
 * Holds an applied promo code with its optional success flag and message, shown as adapter view
 * type 6.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType

data class WalletPromoCode(
    val code: String? = null,
    val success: Boolean? = null,
    val message: String? = null,
    override var viewType: Int = 6
) : BaseAdapterViewType
