/*
 * The class is sealed, so a when over it can be exhaustive; each option wraps the model it was
 * built from.
 */
package app.coin

import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.model.ThresholdCoin

/**
 * One unlock option of the wallet sheet: a coin pack from the thresholds, or the rewarded-video
 * option.
 */
sealed class WalletCoin {
    data class Coin(val thresholdCoin: ThresholdCoin) : WalletCoin()

    data class RvCoin(val rewardProps: ContextualRv) : WalletCoin()
}
