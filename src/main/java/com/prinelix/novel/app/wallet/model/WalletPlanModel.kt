/*
 * Groups the plan lists, nudge, preferredPg and message for the wallet screen; every field may be
 * null, and modelBanners defaults to null.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.model.NudgeModel
import com.prinelix.novel.model.WalletPlan

data class WalletPlanModel(
    val offerPlans: List<WalletPlan>?,
    val basicPlans:List<WalletPlan>?,
    val rewardPlans:List<WalletPlan>?,
    val nudgeModel: NudgeModel?,
    val preferredPg: String?,
    val message: String?,
    val modelBanners:List<BannerHeaderModel>? = null
)
