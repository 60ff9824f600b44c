/*
 * Binds one plan to onBuyPlan as a no-argument action that passes it on.
 */
package mystore

import com.prinelix.novel.model.WalletPlan

internal class WalletPlanPurchaseAction(
    private val onBuyPlan: (WalletPlan) -> Unit,
    private val plan: WalletPlan,
) : () -> Unit {
    override fun invoke() {
        onBuyPlan(plan)
    }
}
