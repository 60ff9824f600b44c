/*
 * Binds one plan to onPlanClick as a no-argument action that passes it on.
 */
package mystore

import com.prinelix.novel.model.WalletPlan

internal class WalletPlanClickAction(
    private val onPlanClick: (WalletPlan) -> Unit,
    private val plan: WalletPlan,
) : () -> Unit {
    override fun invoke() {
        onPlanClick(plan)
    }
}
