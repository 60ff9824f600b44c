/*
 * Carries four nullable plan groups, a nudge model, preferredPg, a message and optional banners;
 * modelBanners defaults to null, so callers may omit it.
 */
package com.prinelix.novel.model.mystore

import com.prinelix.novel.model.NameValueResponse
import com.prinelix.novel.model.NudgeModel

data class WalletPlanModel(
    val offerPlans : NameValueResponse?,
    val basicPlans : NameValueResponse?,
    val rewardPlans : NameValueResponse?,
    val recommendedPlans : NameValueResponse?,
    val nudgeModel : NudgeModel?,
    val preferredPg : String?,
    val message : String?,
    val modelBanners : List<BannerHeaderModel>? = null
)
