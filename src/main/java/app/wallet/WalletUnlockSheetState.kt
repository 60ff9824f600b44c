/*
 * Immutable state of the wallet unlock sheet, covering coins required and balance, the selected
 * WalletCoin, the contextualRv choice, auto-read details, header texts and option lists. Every
 * field has a default, so an instance can be built with no arguments and changed via copy().
 */
package app.wallet

import app.coin.WalletCoin
import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.model.FreemiumDetailsElder

data class WalletUnlockSheetState(
    val coinsRequired: Int = -1,
    val selectedValue: WalletCoin? = null,
    val contextualRv: ContextualRv? = null,
    val contextualRvSelected: Boolean = false,
    val showRvAds: Boolean = false,
    val showUnlockAndReadNow: Boolean = false,
    val isAutoReadAvailable: Boolean = false,
    val autoReadStoryTitle: String? = null,
    val autoReadStoryImage: String? = null,
    val thresholdCoins: List<Any> = emptyList(),
    val coinBalance: Int = 0,
    val rvHeaderText: String = "",
    val rvDescriptionText: String = "",
    val options: List<Any> = emptyList(),
    val freemiumDetails: FreemiumDetailsElder? = null,
)
