/*
 * Wraps AppRepository for wallet and store calls. Each suspend method reaches exactly one
 * AppRepository method, mostly forwarding its arguments unchanged, and returns that method's
 * result. The exceptions change inputs or results: getPaymentStatus turns a null keyType into an
 * empty string, getStoreCampaign fixes both of its arguments, getCoinPackages goes through
 * getRewards, and getStoreOrdering and getRewards cast what comes back.
 */
package wallet2

import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.StoreOrder
import com.prinelix.novel.app.wallet.model.WalletPlanWrapper
import com.prinelix.novel.app.wallet.model.WalletState
import app.repository.AppRepository

class WalletRepository constructor(
    private val defaultDataSource: AppRepository,
    ) {
    /**
     * No dispatcher is chosen here, so each call runs in the caller's coroutine context until it
     * reaches AppRepository.
     */
    suspend fun acknowledgeOfferWallReward() = defaultDataSource.acknowledgeOfferWallReward()
    suspend fun getStoreOrder(
        id: String,
        count: Int
    ) = defaultDataSource.requestCashback(id, count)
    suspend fun deductCoins(requestBody: DeductCoinRequest?) = defaultDataSource.deductShowCoins(requestBody)
    suspend fun redeemCoins(
        updateReadingProgressRequest: DeductCoinRequest
    ) = defaultDataSource.deductShowCoinsOrError(updateReadingProgressRequest)
    suspend fun getTransactions(type: String) = defaultDataSource.getFreeCoins(type)
    suspend fun getWalletHistory(
        rewardId: String?,
        creditApplied: Int,
        totalCredit: Int,
        mFrom: String?,
        isFirstRecharge: Boolean,
        aemScreenName: String?,
        showRazorPayWebUrl: Boolean?,
        paymentGateway: String?
    ) = defaultDataSource.fetchRewardAd(rewardId, creditApplied, totalCredit, mFrom, isFirstRecharge, aemScreenName, showRazorPayWebUrl, paymentGateway)
    suspend fun getStoreOrders(
        rewardId: String?,
        addedCoins: Int?,
        presentedCoins: Int?,
        presentedPrice: Int?,
        showRazorPayWebUrl: Boolean?,
        paymentGateway: String?,
        planEntrySource: String?,
        planExitSource: String?,
    ) = defaultDataSource.getRewardedVideoStreaks(rewardId, addedCoins, presentedCoins, presentedPrice, showRazorPayWebUrl, paymentGateway, planEntrySource, planExitSource)
    /**
     * A null result falls back to StoreOrder.getDefaultOrdering(), so callers always get a list.
     */
    suspend fun getStoreOrdering(
        forceRefresh: Boolean
    ): List<StoreOrder> = defaultDataSource.getStoreOrders(forceRefresh) as List<StoreOrder>? ?: StoreOrder.getDefaultOrdering()
    /**
     * The store's coin plans; the story and the page are sent as the coupon code and page name.
     */
    suspend fun getCoinPackages(
        storyId: String?,
        pageName: String
    ) = getRewards(null, storyId, pageName)
    /**
     * The store's promotions for a wallet whose coins are available, with no offer named.
     */
    suspend fun getStoreCampaign() = defaultDataSource.fetchCampaign(WalletState.WALLET_STATE_AVAILABLE.value, "")
    /**
     * keyType.orEmpty() sends an empty string in place of null, while showTimerUi is forwarded as
     * it is, null included.
     */
    suspend fun getPaymentStatus(
        showId: String,
        episodeId: Int,
        keyType: String?,
        showTimerUi: Boolean?
    ) = defaultDataSource.fetchUnlockConfig(showId, episodeId, keyType.orEmpty(), showTimerUi)
    suspend fun getWithdrawals(bookId: String) = defaultDataSource.requestBaseResponse(bookId)
    suspend fun getWalletSummary() = defaultDataSource.getUserReferrals()
    /**
     * getCoinPackages calls this with coins null, the story id as price and the page name as
     * postAction. The cast cannot check its type argument at runtime, so only a non-null result
     * that is not a BaseResponse throws ClassCastException.
     */
    suspend fun getRewards(
        coins: Int? = null,
        price: String? = null,
        postAction: String? = null,
    ) = defaultDataSource.fetchCoinPlans(coins, price, postAction) as BaseResponse<WalletPlanWrapper>?
    suspend fun getCoinsHistory(page: Int) = defaultDataSource.fetchCoinPurchaseHistory(page)

    /**
     * Takes the same page argument as getCoinsHistory but reaches fetchCoinUsageHistory, and the
     * page is forwarded without checks.
     */
    suspend fun getCoinsDetails(page: Int) = defaultDataSource.fetchCoinUsageHistory(page)
}
