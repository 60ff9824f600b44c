/*
 * Carries plan lists for the launcher: revamp groups and rewards for premium users, flat lists
 * otherwise.
 */
package wallet

import com.prinelix.novel.model.NameValueResponse
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.mystore.MyStorePlans

data class WalletRechargeSheetParams(
    val revampPlans: List<MyStorePlans>,
    val revampRewardPlans: NameValueResponse?,
    val plans: List<WalletPlan>,
    val rewardPlans: List<WalletPlan>,
)
