package uistate

import app.coin.WalletCoin
import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.model.FreemiumDetailsElder
import com.prinelix.novel.model.ThresholdCoin

/**
 * The coin options of the unlock sheet, the selected one and what the balance lacks for it
 * (missingCoins is -1 when nothing is missing).
 */
data class WalletUiState(
    val balance: Int = 0,
    val selectedCoin: WalletCoin? = null,
    val missingCoins: Int = -1,
    val showBalanceInsufficient: Boolean = false,
    val showRechargeButton: Boolean = false,
    val contextualRv: ContextualRv? = null,
    val showThresholdOnly: Boolean = false,
    val showDiscountText: Boolean = false,
    val selectedOption: String = "",
    val baseAmount: String? = null,
    val coins: List<ThresholdCoin> = emptyList(),
    val headerText: String = "",
    val descriptionText: String = "",
    val coinOptions: List<WalletCoin> = emptyList(),
    val freemiumDetailsElder: FreemiumDetailsElder? = null,
)
