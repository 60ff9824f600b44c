package wallet2

import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.StoreOrder
import app.repository.AppRepository

/**
 * Thin suspend wrapper: each method forwards its arguments unchanged and in order to one
 * AppRepository call, so argument order must match that call.
 */
class WalletRepository constructor(
    private val defaultDataSource: AppRepository,
    ) {
    suspend fun getCoinBalance() = defaultDataSource.refreshLibrary()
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
        id: String,
        count: Int,
        offset: Int,
        type: String,
        enabled: Boolean,
        source: String?,
        flag: Boolean?,
        extra: String
    ) = defaultDataSource.fetchRewardAd(id,count,offset,type,enabled,source,flag,extra)
    suspend fun getStoreOrders(
        id: String,
        limit: Int?,
        offset: Int?,
        page: Int?,
        enabled: Boolean?,
        type: String,
        source: String,
        extra: String,
    ) = defaultDataSource.getRewardedVideoStreaks(id,limit , offset, page, enabled, type, source, extra)
    /**
     * A null result falls back to StoreOrder.getDefaultOrdering(), so callers always get a list.
     */
    suspend fun getStoreOrdering(
        flag: Boolean
    ): List<StoreOrder> = defaultDataSource.getStoreOrders(flag) as List<StoreOrder>? ?: StoreOrder.getDefaultOrdering()
    suspend fun getCoinPackages(
        coinPackageId: String,
        userId: String
    ) = defaultDataSource.fetchCampaign(coinPackageId, userId)
    suspend fun getPaymentStatus(
        id: String,
        count: Int,
        type: String,
        flag: Boolean?
    ) = defaultDataSource.fetchUnlockConfig(id,count,type,flag)
    suspend fun getWithdrawals(type: String) = defaultDataSource.requestBaseResponse(type)
    suspend fun getWalletSummary() = defaultDataSource.getUserReferrals()
    /**
     * All three filters default to null and are forwarded as null.
     */
    suspend fun getRewards(
        limit: Int? = null,
        assetId: String? = null,
        type: String? = null,
    ) = defaultDataSource.uploadDeviceInfo(limit, assetId, type)
    suspend fun getCoinsHistory(uid: Int) = defaultDataSource.fetchBaseResponse(uid)

    suspend fun getCoinsDetails(index: Int) = defaultDataSource.fetchCategoryData(index)
}
