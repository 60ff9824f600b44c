/*
 * Wraps WalletRepository calls for spending coins, buying plans, recharge orders, referral
 * balances and wallet plans. Methods that launch their own work build a fresh CoroutineScope on
 * Dispatchers.Default with the shared WalletExceptionHandler, and return a new LiveData for each
 * call. When such a coroutine throws, the error goes to crash reporting and that LiveData gets no
 * value. Suspend methods pass their arguments straight to the repository and leave threading and
 * errors to the caller. Only deductCoinsWithCallback keeps state between calls, through the job
 * field.
 */
package wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.NumberUtils
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.WalletPlanWrapper
import com.prinelix.novel.model.WalletPlan
import com.prinelix.novel.model.mystore.MyStorePlans
import com.prinelix.novel.model.mystore.WalletPlanModel
import app.nudge.JsonUtils
import app.network.api.CoroutineScopes
import app.ui.ApiRequestExecutor
import app.ui.ToastHelper
import wallet2.WalletRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.prinelix.novel.app.shared.domain.usecases.BaseUseCase

class WalletUseCase(private val walletRepository: WalletRepository) : BaseUseCase() {
    /**
     * Only deductCoinsWithCallback sets this field, and it is cleared once redeemCoins returns. If
     * the call throws, the field stays set but the job is no longer active, so the next call still
     * goes ahead.
     */
    private var job: Job? = null
    /**
     * One handler instance is added to every Dispatchers.Default scope this class builds, so their
     * uncaught errors end up in Crashlytics.
     */
    private val exceptionHandler = WalletExceptionHandler(CoroutineExceptionHandler)

    fun unlockShow(showId: String, requiredCoins: Int, keyType: String?): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // requiredCoins is sent as countOfEpisodesToUnlock, and the bulk-reduce flag is read from
        // the launch config at call time, so it may be null.
        val request = DeductCoinRequest(
            bookId = showId,
            countOfEpisodesToUnlock = requiredCoins,
            episodeUnlockingAllowed = true,
            isEligibleBulkUnlockReduce = AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce,
            source = keyType
        )
        // The scope is not tied to any lifecycle, so the request keeps running even after
        // observers are gone.
        CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            walletRepository.redeemCoins(request)
            // The redeemCoins result is discarded, so true only means the call returned without
            // throwing; false is never posted.
            liveData.postValue(true)
        }
        return liveData
    }

    /**
     * Returns the mutable LiveData itself. Only onSuccess is given, so what a failure does is up
     * to ApiRequestExecutor.
     */
    fun buyPlanWithCoins(actionId: String?, type: Int): MutableLiveData<BaseResponse<*>?> {
        val liveData = MutableLiveData<BaseResponse<*>?>()
        ApiRequestExecutor.execute(
            apiRequest = {
                walletRepository.getStoreOrder(actionId.orEmpty(), type)
            },
            onSuccess = { response ->
                liveData.postValue(response)
            }
        )
        return liveData
    }


    fun getReferralCoinBalance(): LiveData<Int?> {
        val liveData = MutableLiveData<Int?>()
        CoroutineScopes.launchIo(
            CoroutineScope(Dispatchers.Default + exceptionHandler),
            block = {
                fetchReferralDetails()?.totalCoinBalance.also {
                    liveData.postValue(it)
                }
            }
        )
        return liveData
    }

    fun deductCoinsWithCallback(
        deductCoinRequest: DeductCoinRequest,
        cb: (BaseResponse<*>?) -> Unit
    ) {
        // Skip while a previous deduction is still running
        if (job?.isActive == true) {
            return
        }
        job = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            walletRepository.redeemCoins(deductCoinRequest).let {
                // The field is cleared before the callback is dispatched, so cb may start a new
                // deduction right away.
                job = null
                // cb runs on Dispatchers.Main in a scope without the shared handler. If
                // redeemCoins throws, cb is never called.
                CoroutineScope(Dispatchers.Main).launch { cb(it) }
            }
        }
    }

    /**
     * Builds the same request as unlockShow but sends it through deductCoins and returns the
     * result. A null showId becomes an empty bookId.
     */
    suspend fun deductCoins(
        showId: String?,
        requiredCoins: Int,
        keyType: String?
    ) = walletRepository.deductCoins(
        DeductCoinRequest(
            bookId = showId.orEmpty(),
            countOfEpisodesToUnlock = requiredCoins,
            episodeUnlockingAllowed = true,
            isEligibleBulkUnlockReduce = AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce,
            source = keyType
        )
    )

    /**
     * Fetches the plans once and posts the raw model together with the sheet parameters built from
     * it.
     */
    fun getWalletPlans(planType: Int? = null, source: String? = null): LiveData<Pair<WalletPlanModel?, WalletRechargeSheetParams?>?> {
        val liveData = MutableLiveData<Pair<WalletPlanModel?, WalletRechargeSheetParams?>?>()
        CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            val baseResponse = walletRepository.getRewards(planType, source)
            val walletPlansData: WalletPlanWrapper? = baseResponse?.getResult()
            // The response must report success and also carry a non-null result; if either check
            // fails, control falls through to the toast.
            if (JsonUtils.isSuccessful(baseResponse) && walletPlansData != null) {
                // Recommended plans replace offer and basic plans when they are shown
                val isFirstCrossSell = NumberUtils.orZero(planType) <= 50 && walletPlansData.priceLadderingRecommendedPlans?.planList.orEmpty().isNotEmpty()
                val walletPlanModel = WalletPlanModel(
                    offerPlans = walletPlansData.offerPlans,
                    basicPlans = walletPlansData.basicPlans,
                    rewardPlans = walletPlansData.rewardsPlans,
                    recommendedPlans = walletPlansData.priceLadderingRecommendedPlans,
                    nudgeModel = walletPlansData.offerNudge,
                    preferredPg = baseResponse?.preferredPG,
                    message = baseResponse?.message,
                    modelBanners = walletPlansData.modalBanners
                )

                // When isFirstCrossSell is true, only the recommended section can be added;
                // otherwise the offer section comes before the basic one. Each section also needs
                // a non-empty name and a non-empty plan list. For example, a null planType counts
                // as 0, so a non-empty recommended list sets the flag. A planType of 60 clears it,
                // and the recommended plans are dropped.
                val sectionList = mutableListOf<MyStorePlans>()
                walletPlanModel.offerPlans?.takeIf { !isFirstCrossSell && it.name.isNotEmpty() && it.planList.isNotEmpty() }?.let { sectionList.add(MyStorePlans.OfferPlans(it)) }
                walletPlanModel.basicPlans?.takeIf { !isFirstCrossSell && it.name.isNotEmpty() && it.planList.isNotEmpty() }?.let { sectionList.add(MyStorePlans.StorePlans(it)) }
                walletPlanModel.recommendedPlans?.takeIf { isFirstCrossSell && it.name.isNotEmpty() && it.planList.isNotEmpty() }?.let { sectionList.add(MyStorePlans.StorePlans(it)) }
                // Rewards for the revamp sheet are capped at the first three plans, while
                // rewardPlans below keeps the full list. When rewardPlans is null, rewards stays
                // null.
                val rewards = walletPlanModel.rewardPlans?.copy(
                    planList = walletPlanModel.rewardPlans?.planList.orEmpty().take(3),
                    name = walletPlanModel.rewardPlans?.name.orEmpty()
                )
                // Builds a flat plan list in the same section order and with the same flag, but
                // without the name check. Plans from an unnamed section still appear here.
                val presentationSections = mutableListOf<WalletPlan>()
                presentationSections += walletPlanModel.offerPlans?.planList.orEmpty().takeIf { !isFirstCrossSell }.orEmpty()
                presentationSections += walletPlanModel.basicPlans?.planList.orEmpty().takeIf { !isFirstCrossSell }.orEmpty()
                presentationSections += walletPlanModel.recommendedPlans?.planList.orEmpty().takeIf { isFirstCrossSell }.orEmpty()

                liveData.postValue(
                    Pair(
                        walletPlanModel,
                        WalletRechargeSheetParams(
                            revampPlans = sectionList,
                            revampRewardPlans = rewards,
                            plans = presentationSections,
                            rewardPlans = walletPlanModel.rewardPlans?.planList.orEmpty()
                        )
                    )
                )

            } else {
                // No value is posted in this branch, so observers only see the toast.
                ToastHelper.showMessage("Something went wrong")
            }

        }

        return liveData
    }

    /**
     * Claims the user's free coins first, so the summary that follows counts them in the balance.
     */
    suspend fun fetchUserSummary(uid: String): UserReferralsModel? {
        // The result of getTransactions is ignored. If it throws, the summary is never fetched.
        walletRepository.getTransactions(uid)
        return fetchReferralDetails()
    }

    /**
     * Each argument is passed under a different repository parameter name, for example coins as
     * creditApplied and currency as mFrom. This pairing must change together on both sides.
     */
    suspend fun createRechargeOrder(
        planId: String?,
        coins: Int,
        totalAmount: Int,
        currency: String?,
        isEligibleRvAds: Boolean,
        transactionId: String?,
        isPreCreateOrder: Boolean?,
        postAction: String?,
    ) = walletRepository.getWalletHistory(
        rewardId = planId,
        creditApplied = coins,
        totalCredit = totalAmount,
        mFrom = currency,
        isFirstRecharge = isEligibleRvAds,
        aemScreenName = transactionId,
        showRazorPayWebUrl = isPreCreateOrder,
        paymentGateway = postAction,
    )

    /**
     * Follows the same pattern: streak goes as rewardId, bookId as planEntrySource and pageName as
     * planExitSource. The optional values default to null.
     */
    suspend fun loadRvStreak(
        streak: String?,
        rewardedChapters: Int? = null,
        videosCompleted: Int? = null,
        count: Int? = null,
        spender: Boolean? = null,
        bookName: String? = null,
        bookId: String? = null,
        pageName: String? = null,
    ) = walletRepository.getStoreOrders(
        rewardId = streak,
        addedCoins = rewardedChapters,
        presentedCoins = videosCompleted,
        presentedPrice = count,
        showRazorPayWebUrl = spender,
        paymentGateway = bookName,
        planEntrySource = bookId,
        planExitSource = pageName,
    )

    /**
     * Posts whatever getWithdrawals returns without checking it; a thrown error leaves the
     * LiveData empty.
     */
    fun getCoinThresholds(bookId: String): LiveData<BaseResponse<*>?> {
        val liveData = MutableLiveData<BaseResponse<*>?>()
        CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
            liveData.postValue(walletRepository.getWithdrawals(bookId = bookId))
        }
        return liveData
    }

    /**
     * A null showId becomes an empty string, and the other arguments pass through to
     * getPaymentStatus unchanged.
     */
    suspend fun requestBulkUnlock(
        showId: String?,
        episodeId: Int,
        keyType: String?,
        showTimerUi: Boolean?
    ) = walletRepository.getPaymentStatus(
        showId = showId.orEmpty(),
        episodeId = episodeId,
        keyType = keyType,
        showTimerUi = showTimerUi
    )

    /**
     * getReferralCoinBalance and fetchUserSummary both read the wallet summary through this
     * method.
     */
    suspend fun fetchReferralDetails(): UserReferralsModel? = walletRepository.getWalletSummary()
}
