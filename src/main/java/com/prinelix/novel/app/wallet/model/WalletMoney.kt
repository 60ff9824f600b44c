/*
 * Describes a selectable wallet amount row for an adapter list, with balance text and optional
 * info text, icon and nudge.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.NudgeModel

data class WalletMoney(
    var checked: Boolean = false,
    val amount: Float = 0f,
    val balance: String = "",
    val infoText: String? = null,
    val walletIcon: String? = null,
    val nudge: NudgeModel? = null,
    override var viewType: Int = 20
) : BaseAdapterViewType
