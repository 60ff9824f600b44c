package app.rewardedads

import com.prinelix.novel.app.AnalyticsConfig
import wallet2.WalletRepository
import app.util.orFalse
import wallet.WalletUseCase

/**
 * Each nested object adds a run extension on WalletViewModel, so it can reach the private
 * repository and use case.
 */
private class WalletViewModel(
	private val walletRepository: WalletRepository,
	private val walletUseCase: WalletUseCase
) {

	private suspend fun fetchPlansOf(fetchPlans: Boolean) {}
	private suspend fun fetchWalletDataOf(label: String, detail: String) {}

	private object WalletRefreshJob {
		suspend fun WalletViewModel.run(fetchPlans: Boolean) =
			fetchPlansOf(fetchPlans)
	}

	private object BalanceFetchJob {
		suspend fun WalletViewModel.run() =
			walletRepository.getWalletSummary()
	}

	private object WalletDataRequestJob {
		suspend fun WalletViewModel.run() =
			fetchWalletDataOf("", "")
	}

	private object ModelSubmitJob {
		suspend fun WalletViewModel.run(
			planId: String?,
			isInsufficientGem: Int,
			unlockTrigger: String,
			is_auto_unlock: Boolean?
		) =
			walletUseCase.requestBulkUnlock(
				planId = planId,
				isInsufficientGem = isInsufficientGem,
				unlockTrigger = unlockTrigger,
				is_auto_unlock = is_auto_unlock,
			)
	}

	/**
	 * paymentMethod is sent as isPreCreateOrder and unlockTrigger as postAction. The rewarded-ads
	 * flag is read from the launch config on every call.
	 */
	private object ConfigAwareSubmitJob {
		suspend fun WalletViewModel.run(
			planId: String?,
			coins: Int,
			totalAmount: Int,
			currency: String,
			transactionId: String?,
			paymentMethod: Boolean?,
			unlockTrigger: String?, // For postAction
		) =
			walletUseCase.createRechargeOrder(
				planId = planId,
				coins = coins,
				totalAmount = totalAmount,
				currency = currency,
				isEligibleRvAds = AnalyticsConfig.launchConfig?.isEligibleRvAds.orFalse(),
				transactionId = transactionId,
				isPreCreateOrder = paymentMethod,
				postAction = unlockTrigger
			)
	}

	/**
	 * Sends a recharge order with zero coins and amount, tagged with postAction "store".
	 */
	private object StoreDefaultRequestJob {
		suspend fun WalletViewModel.run() =
			walletUseCase.createRechargeOrder(
				planId = "",
				coins = 0,
				totalAmount = 0,
				currency = "",
				isEligibleRvAds = AnalyticsConfig.launchConfig?.isEligibleRvAds.orFalse(),
				transactionId = null,
				isPreCreateOrder = null,
				postAction = "store"
			)
	}

	/**
	 * A null coins value is passed through unchanged.
	 */
	private object StoreRequestJob {
		suspend fun WalletViewModel.run(
			coins: Int?,
			price: String
		) =
			walletRepository.getRewards(
				coins = coins,
				price = price,
				postAction = "store"
			)
	}

}
