/*
 * Holds Compose state for the wallet recharge sheet. initialize stores the regular plans and, when
 * reward plans exist, a one-item reward list; setUnlockSelected then swaps the displayed list
 * between the two. displayedPlans and unlockSelected are MutableState, so composables reading them
 * recompose on change.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.prinelix.novel.model.mystore.MyStorePlans
import com.prinelix.novel.payment.model.WalletRechargeSheetArgs

class WalletRechargeSheetState {
    private lateinit var rechargeSheetExtras: WalletRechargeSheetArgs
    private val unlockSelected: MutableState<Boolean> = mutableStateOf(false)
    private val displayedPlans: MutableState<List<MyStorePlans>> = mutableStateOf(emptyList())
    private var responsePlans: List<MyStorePlans> = emptyList()
    private var plans: List<MyStorePlans>

    val unlockSelectedState: MutableState<Boolean>
        get() = unlockSelected

    fun getDisplayedPlans(): List<MyStorePlans> {
        return displayedPlans.value
    }

    fun initialize(extras: WalletRechargeSheetArgs) {
        rechargeSheetExtras = extras
        // Entries of extras.plans that are not MyStorePlans are dropped.
        plans = extras.plans.filterIsInstance<MyStorePlans>()
        // With no reward plans, responsePlans keeps its previous value, an empty list on a fresh
        // state, so selecting unlock shows nothing.
        rechargeSheetExtras.rewardPlans?.let { rewardPlansResponse ->
            responsePlans = listOf(MyStorePlans.StorePlans(rewardPlansResponse))
        }
        setDisplayedPlans(plans)
    }

    fun setDisplayedPlans(list: List<MyStorePlans>) {
        displayedPlans.value = list
    }

    fun setUnlockSelected(selected: Boolean) {
        unlockSelected.value = selected
        if(selected){
            setDisplayedPlans(responsePlans)
        } else {
            setDisplayedPlans(plans)
        }
    }

    init {
        plans = emptyList()
    }

    companion object {
        @Composable
        fun rememberWalletRechargeSheetState(key: WalletRechargeSheetArgs): MutableState<WalletRechargeSheetState> {
            // The state is built and initialized again only when key changes; otherwise the
            // remembered instance is returned.
            val state = remember(key) {
                val newState = WalletRechargeSheetState()
                newState.initialize(key)
                mutableStateOf(newState)
            }
            return state
        }
    }
}
