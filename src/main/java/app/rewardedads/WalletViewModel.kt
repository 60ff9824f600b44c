/*
 * Drives the wallet and store screens by holding plan sections, rewarded-ad CTA, campaign,
 * referral summary and coin-selection state. refreshStore runs five repository and use-case
 * requests concurrently, then walks the store ordering to build adapter items, which it sends
 * through storeChannel, and calls applyStoreResponse to fill the screen state. Coin selection runs
 * in order: setCoinOptions replaces the whole WalletUiState and auto-selects the first option, and
 * setCoinBalance re-runs selectCoin on the current choice. One-shot results such as deductions,
 * referrals, wallet thresholds and store items go out through channels, while lasting state sits
 * in StateFlows. The track methods each launch a single analytics call.
 */
package app.rewardedads

import app.analytics3.AnalyticsEventLogger
import app.analytics3.CoinPaywallTracker
import app.analytics3.MyStoreEventTracker
import app.analytics3.PaywallEventTracker
import app.analytics3.StoreAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coin.WalletCoin
import com.prinelix.novel.ads.model.ContextualRv
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.common.model.EmptySpaceData
import com.prinelix.novel.app.common.model.HeaderTextData
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.MyStoreEvent
import com.prinelix.novel.app.wallet.model.RvAdsAndThresholdModel
import com.prinelix.novel.app.wallet.model.RvAdsCta
import com.prinelix.novel.app.wallet.model.StoreOrder
import com.prinelix.novel.app.wallet.model.WalletMoney
import com.prinelix.novel.app.wallet.model.WalletPlanWrapper
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.ChapterOpenParam
import com.prinelix.novel.model.FreemiumDetailsElder
import com.prinelix.novel.model.NameValueResponse
import com.prinelix.novel.model.ScreenState
import com.prinelix.novel.model.ThresholdCoin
import com.prinelix.novel.model.mystore.MyStorePlans
import coroutines.safeLaunch
import app.events.ScreenOpenedEvent
import app.share.isNotNull
import app.share.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nudge.JsonUtils
import wallet2.WalletRepository
import uistate.WalletUiState
import app.util.NumberUtils
import wallet.WalletUseCase
import com.prinelix.novel.app.AnalyticsConfig
import app.util.orFalse

class WalletViewModel(
    private val walletRepository: WalletRepository,
    private val walletUseCase: WalletUseCase,
    private val analyticsWrapper: MyStoreEventTracker,
    private val myStoreAnalyticsWrapper: StoreAnalyticsTracker,
    private val offerWallAnalyticsWrapper: AnalyticsEventLogger,
    private val walletUnlockSheetAnalyticsWrapper: PaywallEventTracker,
    private val walletRechargeSheetAnalyticsWrapper: CoinPaywallTracker,
) : ViewModel() {

    companion object {}

    // User and session data
    private var rewardAdData: RewardAdDataModel? = null
    /**
     * Written by loadChapterOpen before its requests start and read back through
     * getChapterOpenParam.
     */
    private var chapterOpenParam: ChapterOpenParam? = null
    /**
     * Set by loadRewardAd and by refreshStore; refreshStore sets it to null when there is no uid,
     * because the summary request is then skipped.
     */
    private var userReferrals: UserReferralsModel? = null
    /**
     * Holds whatever refreshStore derives from displayMessage, including the text "null" when that
     * message is absent.
     */
    private var pageSource: String = ""

    // Payment and plan data
    private var rewardsMode: Boolean = false
    /**
     * Only the "coins.reward_plans" module branch of refreshStore writes this flag, so it keeps
     * its previous value when the ordering lacks that module.
     */
    private var hasRewardPlans: Boolean = false
    /**
     * Assigned inside fetchPlans and again when refreshStore awaits the same result.
     */
    private var storeOrders: List<StoreOrder>? = null
    /**
     * Copied from the store response on each refreshStore and cleared in onCleared.
     */
    private var preferredPg: String? = null

    // Channel and flow management
    private val referralsChannel by lazy { Channel<UserReferralsModel?>(Channel.BUFFERED) }
    /**
     * receiveAsFlow hands each sent value to a single collector. With a buffered channel, send
     * suspends only when the buffer is full.
     */
    val referralEventFlow by lazy { referralsChannel.receiveAsFlow() }

    private val deductCoinChannel by lazy { Channel<BaseResponse<*>?>(Channel.BUFFERED) }
    val deductCoinFlow by lazy { deductCoinChannel.receiveAsFlow() }

    /**
     * UNLIMITED capacity means send never suspends, so refreshStore always finishes its final
     * steps even when no one is collecting.
     */
    private val storeChannel by lazy { Channel<MyStoreEvent>(Channel.UNLIMITED) }
    val storeFlow by lazy { storeChannel.receiveAsFlow() }

    private val walletChannel by lazy { Channel<RvAdsAndThresholdModel>(Channel.BUFFERED) }
    val walletFlow by lazy { walletChannel.receiveAsFlow() }

    // State management
    private val _screenState = MutableStateFlow(ScreenState<List<MyStorePlans?>>())
    /**
     * Holds the ordered plan sections built by applyStoreResponse together with loading and error
     * flags.
     */
    val screenStateFlow = _screenState.asStateFlow()

    /**
     * Null hides the rewarded-ad CTA; loadRewardAd and applyStoreResponse both write it.
     */
    private val _rvAdsCtaFlow = MutableStateFlow<RvAdsCta?>(null)
    val rvAdsCtaFlow = _rvAdsCtaFlow.asStateFlow()

    private val _campaignFlow = MutableStateFlow<CampaignModel?>(null)
    val campaignFlow = _campaignFlow.asStateFlow()

    private val _referralsFlow = MutableStateFlow<UserReferralsModel?>(null)
    val referralsFlow = _referralsFlow.asStateFlow()

    // Coin wallet state
    private val _coinStateFlow = MutableStateFlow(WalletUiState())
    /**
     * Holds balance, coin options and the current selection; selectCoin derives missingCoins and
     * the recharge flags from it.
     */
    val coinStateFlow = _coinStateFlow.asStateFlow()

    /**
     * Tracks campaign banner impression.
     */
    private fun trackCampaignBanner(campaignName: String, pageName: String): Job {
        // Fire-and-forget: the returned Job is not awaited by applyStoreResponse.
        return viewModelScope.launch {
            offerWallAnalyticsWrapper.trackImpression(campaignName, pageName)
        }
    }

    /**
     * Applies the store response to the rewarded-ad CTA, campaign and screen state.
     *
     * @param storeResponse The store response containing wallet plans.
     * @param campaignModel Optional campaign model to apply.
     */
    private fun applyStoreResponse(
        storeResponse: BaseResponse<WalletPlanWrapper>?,
        campaignModel: CampaignModel?
    ) {
        // The CTA is only shown for an active rewarded ad without a limit modal
        _rvAdsCtaFlow.update {
            // Reads rewardAdData, which refreshStore assigns before calling this method. Status 1
            // with no limitModal is the only case that keeps the CTA from the store result.
            if (rewardAdData?.status == 1 && rewardAdData?.adData?.limitModal == null) {
                storeResponse?.getResult()?.rvAdsCta
            } else null
        }

        // Update campaign state
        _campaignFlow.update { campaignModel }

        // Track impression if campaign exists
        if (campaignModel != null) {
            // Uses an empty campaign name when the campaign has no media.
            trackCampaignBanner(campaignModel.media?.firstOrNull()?.campaignName ?: "", "my_store_tab")
        }

        // Process and update screen state with plans
        if (storeResponse?.getResult() != null) {
            // Each section is null when its plans are absent or when rewardsMode rules it out. In
            // rewards mode only the rewards section survives; otherwise offer, recommended,
            // more-coin and one-time sections can appear.
            val offerPlanSection =
                storeResponse.getResult()?.offerPlans?.let {
                    MyStorePlans.OfferPlans(it)
                }?.takeIf { rewardsMode == false }
            val recommendedPlanSection =
                storeResponse.getResult()?.priceLadderingRecommendedPlans?.let {
                    MyStorePlans.StorePlans(
                        it
                    )
                }?.takeIf { rewardsMode == false }
            val moreCoinPlanSection =
                storeResponse.getResult()?.priceLadderingMoreCoinPlans?.let {
                    MyStorePlans.StorePlans(
                        it
                    )
                }?.takeIf { rewardsMode == false }
            val rewardsPlanSection =
                storeResponse.getResult()?.rewardsPlans?.let {
                    MyStorePlans.StorePlans(
                        it
                    )
                }?.takeIf { rewardsMode == true }
            // One-time purchase plans are hidden when both price ladders are present
            val oneTimePlanSection: MyStorePlans?  =
                if(moreCoinPlanSection != null && recommendedPlanSection != null) null
                else storeResponse.getResult()?.oneTimePurchasePlans?.let {
                    MyStorePlans.StorePlans(
                        it
                    )
                }?.takeIf { rewardsMode == false }
            // Null entries are kept, so each section stays at a fixed index: offer, recommended,
            // more-coin, rewards, one-time.
            val list: List<MyStorePlans?> =
                listOf(offerPlanSection, recommendedPlanSection, moreCoinPlanSection, rewardsPlanSection, oneTimePlanSection)
            _screenState.update {
                it.copy(isLoading = false, error = null, data = list)
            }
        } else {
            // copy keeps the previous data list, so earlier plans stay visible alongside the
            // error.
            _screenState.update {
                it.copy(isLoading = false, error = "Something went wrong")
            }
        }
    }

    /**
     * Builds a header, the plan items and trailing spacing for a plan section.
     *
     * @param data The [NameValueResponse] containing plans.
     * @return List of plans and header if present.
     */
    private fun buildPlanItems(data: NameValueResponse?): List<BaseAdapterViewType> =
        data?.let { rewards ->
            buildList<BaseAdapterViewType> {
                // A header appears only when the section has both a name and at least one plan.
                if (rewards.name.isNotEmpty() && rewards.planList.isNotEmpty())
                    add(HeaderTextData(rewards.name, rewards.infoText))

                // apply sets viewType 3 on the existing plan objects in place, so the response's
                // own plan items are changed as well.
                addAll(rewards.planList.map { it.apply { viewType = 3 } })
                // The trailing spacer is added even when the plan list is empty; only a null
                // section yields an empty list.
                add(EmptySpaceData(margin = 16))
            }
        } ?: emptyList()

    fun deductCoins(
        showId: String,
        amount: Int,
        unlockTillFlag: Boolean?,
        contentSource: String? = null
    ) {
        val coinDeductRequestBody = DeductCoinRequest(
            showId,
            amount,
            true,
            unlockTillFlag,
            contentSource
        )
        // Whatever deductCoins returns, including null, is forwarded to collectors of
        // deductCoinFlow.
        viewModelScope.safeLaunch {
            val resp = walletRepository.deductCoins(coinDeductRequestBody)
            deductCoinChannel.send(resp)
        }
    }

    fun trackStoreView() = viewModelScope.launch {
        analyticsWrapper.trackMyStoreTabLoad()
    }

    /**
     * Fetches the wallet summary and publishes it to both the referral channel and the referrals
     * state. The CTA is only ever cleared here; setting it happens in applyStoreResponse.
     */
    fun loadRewardAd(rewardAdDataModel: RewardAdDataModel? = null) {
        viewModelScope.safeLaunch {
            val referrals=walletRepository.getWalletSummary()
            userReferrals = referrals
            referralsChannel.send(referrals)
            _referralsFlow.update { referrals }
            this@WalletViewModel.rewardAdData = rewardAdDataModel
            if (rewardAdDataModel?.status != 1 || rewardAdDataModel?.adData?.limitModal != null) {
                _rvAdsCtaFlow.update { null }
            }
        }
    }

    /**
     * refreshStore passes chapterNo.toString() as planId, so a null chapter number arrives as
     * "null".
     */
    private suspend fun fetchWalletData(
        storyId: String?,
        planId: String
    ) = walletRepository.getCoinPackages(storyId, planId)

    fun setPageSource(source: String) {
        this.pageSource = source
    }

    fun setRewardsMode(isEnable: Boolean) {
        this.rewardsMode = isEnable
    }

    fun setHasRewardPlans(hasPlans: Boolean) {
        this.hasRewardPlans = hasPlans
    }

    /**
     * Updates the coin balance and recalculates the selected coin state.
     *
     * @param balance New coin balance.
     */
    fun setCoinBalance(balance: Int?) {
        // Selection state is not recomputed by the update itself, so the next line re-runs
        // selectCoin against the new balance.
        _coinStateFlow.update { it.copy(balance = NumberUtils.toInt(balance)) }
        _coinStateFlow.value.selectedCoin?.let { selectCoin(it) }
    }

    /**
     * Selects a coin option and recomputes the missing coins for it.
     *
     * The discounted EPS cost is used when present, otherwise the original EPS cost.
     *
     * @param coin The coin option to select.
     */
    fun selectCoin(coin: WalletCoin) {
        _coinStateFlow.update {
            when (coin) {
                is WalletCoin.Coin -> {
                    // The discounted cost wins whenever it is non-null, even if it is larger than
                    // the original cost.
                    val coinAmount = (coin.thresholdCoin.discountedEpsCost
                        ?: coin.thresholdCoin.originalEpsCost)
                    // For example, a balance of 30 with a cost of 50 gives missing -20, stored as
                    // 20 missing coins with the recharge button shown; a balance of 60 gives 10, stored
                    // as -1, meaning nothing is missing.
                    val missing = it.balance - coinAmount

                    // A missing count of -1 stands for "nothing missing", so consumers must treat
                    // negative values as no shortfall.
                    it.copy(
                        missingCoins = if (missing >= 0) -1 else -missing,
                        selectedCoin = coin,
                        showBalanceInsufficient = false,
                        showRechargeButton = missing < 0,
                    )
                }

                is WalletCoin.RvCoin -> {
                    // Rewarded options leave missingCoins and showRechargeButton as they were from
                    // the previous selection.
                    it.copy(
                        selectedCoin = coin,
                        showBalanceInsufficient = true,
                    )
                }
            }
        }
    }

    /**
     * Replaces the coin wallet state with the given coin options.
     *
     * The rewarded option, when present, comes first; the first option is auto-selected.
     */
    fun setCoinOptions(
        coins: List<ThresholdCoin>,
        newBalance: Int?,
        rvHeaderText: String,
        rvDescriptionText: String,
        offerText: String?,
        selectedOption: String?,
        baseAmount: String?,
        rvRewards: ContextualRv?,
        freemiumDetailsElder: FreemiumDetailsElder?,
    ) {
        // The rewarded option, when given, is always first, so it is the one auto-selected.
        val coinOptions = mutableListOf<WalletCoin>()
        if (rvRewards != null) coinOptions.add(WalletCoin.RvCoin(rewardProps = rvRewards))
        coins.forEach {
            coinOptions.add(WalletCoin.Coin(thresholdCoin = it))
        }

        _coinStateFlow.update {
            // A fresh WalletUiState is built without a balance, so balance falls back to the
            // type's default. setCoinBalance must therefore be called after setCoinOptions for a
            // real balance to count.
            WalletUiState(
                contextualRv = rvRewards,
                showThresholdOnly = (newBalance != null && newBalance == 1) && (rvRewards == null),
                showDiscountText = ((selectedOption != null || baseAmount != null) && offerText == "B"),
                selectedOption = selectedOption ?: "",
                baseAmount = baseAmount,
                coins = coins,
                headerText = rvHeaderText,
                descriptionText = rvDescriptionText,
                coinOptions = coinOptions,
                freemiumDetailsElder=freemiumDetailsElder
            )
        }

        // Auto-select first coin option
        selectCoin(coinOptions.firstOrNull() ?: return)
    }

    fun trackMyStoreEvent(
        isRecharge: Boolean,
        screen: String?,
        bookId: String?,
        episodeId: String?,
        isSubscribed: Boolean,
        productId: String?
    ) = viewModelScope.launch {
        // Each track method returns the launched Job and only forwards its arguments to one
        // analytics call.
        myStoreAnalyticsWrapper.trackStoreViewClick(
            isRecharge,
            screen,
            bookId,
            episodeId,
            isSubscribed,
            productId
        )

    }

    fun trackUnlockSheetView(
        source: String?,
        ctaText: String?,
        bookId: String?,
        chapterId: String?,
        moduleName: String,
        screenName: String
    ) = viewModelScope.launch {
        walletUnlockSheetAnalyticsWrapper.trackScreenLoad(
            source,
            ctaText,
            bookId,
            chapterId,
            moduleName,
            screenName
        )
    }

    fun trackUnlockSheetNovelView(
        source: String?,
        ctaText: String?,
        screenName: String?,
        novelId: String
    ) = viewModelScope.launch {
        walletUnlockSheetAnalyticsWrapper.trackViewClick(source, ctaText, screenName, novelId)
    }

    fun trackUnlockSheetAction(
        source: String?,
        ctaText: String?,
        bookId: String?,
        chapterId: String?,
        moduleName: String,
        screenName: String,
        planId: String?
    ) = viewModelScope.launch {
        walletUnlockSheetAnalyticsWrapper.trackPaywallOptionAction(
            source,
            ctaText,
            bookId,
            chapterId,
            moduleName,
            screenName,
            planId
        )
    }

    fun trackRechargeSheetNovelView(
        source: String?,
        ctaText: String?,
        novelId: String
    ) = viewModelScope.launch {
        walletRechargeSheetAnalyticsWrapper.trackCoinSelectionPopUp(source, ctaText, novelId)
    }

    fun trackMyStoreBalanceView(
        isRewardsActive: Boolean,
        source: String?,
        screenName: String?
    ) = viewModelScope.launch {
        analyticsWrapper.trackCoinModalLoad(isRewardsActive, source, screenName)
    }

    fun trackRechargeSheetChapterView(
        source: String?,
        ctaText: String?,
        chapterId: String
    ) = viewModelScope.launch {
        // Forwards to trackSeeMorePlansClick, with chapterId in the third position.
        walletRechargeSheetAnalyticsWrapper.trackSeeMorePlansClick(source, ctaText, chapterId)
    }

    fun trackUnlockSheetClick(
        source: String?,
        ctaText: String?,
        bookId: String?,
        chapterId: String?,
        moduleName: String,
        screenName: String
    ) = viewModelScope.launch {
        walletUnlockSheetAnalyticsWrapper.trackPaywallOptionCrv(
            source,
            ctaText,
            bookId,
            chapterId,
            moduleName,
            screenName
        )
    }

    // Getter methods
    fun getRewardAdData() = rewardAdData

    fun getUserReferrals() = userReferrals

    fun isRewardsMode() = rewardsMode

    fun getHasRewardPlans() = hasRewardPlans

    fun getPageSource() = pageSource

    fun getPreferredPg() = preferredPg

    fun getChapterOpenParam(): ChapterOpenParam? = chapterOpenParam


    fun loadChapterOpen(
        bookId: String,
        planId: Int,
        coinsReqEps: Int,
        source: String,
        chapterId: Int,
        pg: String?,
        thirdPartyProvided: Boolean?,
        paytmDlCaptureId: String?,
        chapterOpenParam: ChapterOpenParam,
        keepScreenNumberNull: Boolean?,
    ) {
        // Stored before the coroutine starts, so getChapterOpenParam returns it at once.
        this.chapterOpenParam = chapterOpenParam
        viewModelScope.safeLaunch {
            // The recharge-order job and the payment-status request run concurrently inside the
            // same launched coroutine.
            val rvAdDeferred = async {
                with(ConfigAwareSubmitJob) { run(
                    bookId,
                    planId,
                    coinsReqEps,
                    source,
                    pg,
                    thirdPartyProvided,
                    paytmDlCaptureId
                ) }
            }
            val thresholdDeferred = async {
                walletRepository.getPaymentStatus(
                    bookId,
                    chapterId,
                    paytmDlCaptureId,
                    keepScreenNumberNull
                )
            }
            // Threshold is awaited first and the rewarded-ad result second; both are packed into
            // one model, so collectors of walletFlow get nothing until both finish. The threshold
            // is cast without a type check.
            val threshold = thresholdDeferred.await()
            walletChannel.send(
                RvAdsAndThresholdModel(
                    rvAdDeferred.await(),
                    threshold as BaseResponse<List<ThresholdCoin>>?
                )
            )
        }
    }

    /**
     * Refreshes the store: loads the module ordering, campaign, user referrals, plans and
     * rewarded-ad data in parallel, then builds the store list in the configured module order.
     */
    fun refreshStore(
        storyId: String?,
        chapterNo: Int?,
        rewardMode: Boolean,
    ) {
        viewModelScope.safeLaunch {
            // The loading flag is raised here and cleared only by applyStoreResponse at the end.
            _screenState.update { it.copy(isLoading = true) }
            // rewardMode only forces a fresh ordering here and decides whether the campaign is
            // passed on; section filtering below follows the rewardsMode field set through
            // setRewardsMode.
            val walletPlansDeferred = async { fetchPlans(rewardMode) }
            val campaignDeferred = async { walletRepository.getStoreCampaign() }
            // The summary request starts only for a non-empty uid; otherwise the deferred is null
            // and userReferrals becomes null.
            val userSummaryDeferred = if (CommonLib.getUid().isNotNull() && CommonLib.getUid().length > 0) async {
                walletUseCase.fetchUserSummary(CommonLib.getUid())
            } else null
            val storeDeferred = async { fetchWalletData(storyId, chapterNo.toString()) }
            // Makes a recharge-order call with empty plan, zero coins and postAction "store", and
            // its result becomes rewardAdData.
            val rewardAdDeferred = async { with(StoreDefaultRequestJob) { run() } }

            // All five requests are already running; awaiting in this order only fixes when each
            // field is assigned.
            rewardAdData = rewardAdDeferred.await()
            userReferrals = userSummaryDeferred?.await()
            val storeResponse = storeDeferred.await()
            storeOrders = walletPlansDeferred.await()
            val campaign = campaignDeferred.await()

            // A null summary is not published, so referralsFlow keeps its previous value.
            if (!getUserReferrals().isNull()) {
                referralsChannel.send(getUserReferrals())
                _referralsFlow.update { getUserReferrals() }
            }

            setPageSource(storeResponse?.getResult()?.displayMessage.toString())
            preferredPg = storeResponse?.preferredPG

            val items = ArrayList<BaseAdapterViewType>()
            // The order of storeOrders sets the order of items; "balance", "coins.basic_plans" and
            // any unknown moduleId add nothing.
            storeOrders?.forEach { order ->
                when (order.moduleId) {
                    "balance" -> {}
                    "login_balance" -> {
                        // The login prompt row is shown only to logged-out users.
                        if (!CommonLib.isUserLoggedIn()) {
                            items += WalletMoney(viewType = 5)
                            items += EmptySpaceData(margin = 16)
                        }
                    }
                    "wallet_money" -> {
                        // The row is built whenever rewardBalance is non-empty, and the !! on
                        // amount then requires amount to be non-null too, or it throws.
                        if (!getUserReferrals()?.rewardBalance.isNullOrEmpty()) {
                            items += WalletMoney(
                                isRewardsMode(),
                                getUserReferrals()?.amount!!,
                                getUserReferrals()?.rewardBalance!!,
                                "",
                                getUserReferrals()?.rewardProps?.walletIcon,
                                null
                            )
                            items += EmptySpaceData(margin = 16)
                        }
                    }
                    "coins.basic_plans" -> {}
                    // ------------------------------------------------------------------
                    // Offer Plans: Display with header and items
                    // ------------------------------------------------------------------
                    "coins.offer_plans" -> {
                        // Offer, one-time and subscription sections need rewards mode off and a
                        // response that JsonUtils.isSuccessful accepts.
                        if (!isRewardsMode() && JsonUtils.isSuccessful(storeResponse) && storeResponse != null) {
                            val offerPlans = storeResponse.getResult()?.offerPlans
                            if (offerPlans != null) {
                                items += buildPlanItems(offerPlans)
                            }
                        }
                    }

                    "coins.one_time_purchase_plans" -> {
                        if (!isRewardsMode() && JsonUtils.isSuccessful(storeResponse) && storeResponse != null) {
                            val oneTimePurchasePlans = storeResponse.getResult()?.oneTimePurchasePlans
                            if (oneTimePurchasePlans != null) {
                                items += buildPlanItems(oneTimePurchasePlans)
                            }
                        }
                    }

                    // ------------------------------------------------------------------
                    // Subscription Plans: Display with header and items
                    // ------------------------------------------------------------------
                    "coins.subscription_plans" -> {
                        if (!isRewardsMode() && JsonUtils.isSuccessful(storeResponse) && storeResponse != null) {
                            val subscriptionPlans = storeResponse.getResult()?.subscriptionPlans
                            if (subscriptionPlans != null) {
                                // Builds the same header, items and spacer as buildPlanItems, but
                                // tags each plan with viewType 4.
                                if (subscriptionPlans.name.isNotEmpty() && subscriptionPlans.planList.isNotEmpty())
                                    items += HeaderTextData(subscriptionPlans.name, subscriptionPlans.infoText)
                                items += subscriptionPlans.planList.map { it.apply { viewType = 4 } }
                                items += EmptySpaceData(margin = 16)
                            }
                        }
                    }

                    // ------------------------------------------------------------------
                    // Reward Plans: Display as plan items
                    // ------------------------------------------------------------------
                    "coins.reward_plans" -> {
                        // Reward plans skip the success check; a null response yields an empty
                        // list and sets the flag to false.
                        if (isRewardsMode()) {
                            val plans = buildPlanItems(storeResponse?.getResult()?.rewardsPlans)
                            items += plans
                            // The flag is set to true only when rewards mode is on and the reward
                            // section has plans.
                            setHasRewardPlans(!storeResponse?.getResult()?.rewardsPlans?.planList.isNullOrEmpty())
                        } else {
                            setHasRewardPlans(false)
                        }
                    }
                }
            }

            // The campaign is passed only when rewardMode is false; otherwise null clears
            // campaignFlow.
            applyStoreResponse(
                storeResponse,
                if (!rewardMode) campaign else null
            )
            // Items are sent after the screen state is updated, and the ScreenOpenedEvent is
            // posted to the default EventBus last.
            storeChannel.send(MyStoreEvent.PlansEvent(items))
            org.greenrobot.eventbus.EventBus.getDefault().post(ScreenOpenedEvent())
        }
    }

    /**
     * Fetches the store module ordering on the IO dispatcher and caches it.
     */
    private suspend fun fetchPlans(rewardMode: Boolean): List<StoreOrder> = withContext(Dispatchers.IO) {
        // forceRefresh follows rewardMode, and the !! requires the repository to return a non-null
        // ordering.
        storeOrders = walletRepository.getStoreOrdering(forceRefresh = rewardMode)
        storeOrders!!
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the cached payment gateway value when the ViewModel is destroyed.
        this.preferredPg = null
    }

    /**
     * Each job object declares run as an extension on WalletViewModel, so it can reach the private
     * repository and use case from inside with(...) blocks.
     */
    private object WalletRefreshJob {
        suspend fun WalletViewModel.run(fetchPlans: Boolean) =
            fetchPlans(fetchPlans)
    }

    private object BalanceFetchJob {
        suspend fun WalletViewModel.run() =
            walletRepository.getWalletSummary()
    }

    private object WalletDataRequestJob {
        suspend fun WalletViewModel.run() =
            fetchWalletData("", "")
    }

    private object ModelSubmitJob {
        suspend fun WalletViewModel.run(
            planId: String?,
            isInsufficientGem: Int,
            unlockTrigger: String,
            is_auto_unlock: Boolean?
        ) =
            walletUseCase.requestBulkUnlock(
                planId,
                isInsufficientGem,
                unlockTrigger,
                is_auto_unlock,
            )
    }

    /**
     * isEligibleRvAds is read from AnalyticsConfig.launchConfig on every call through a null-safe
     * chain ending in orFalse.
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
                isEligibleRvAds = AnalyticsConfig.launchConfig?.getIsEligibleRvAds().orFalse(),
                transactionId = transactionId,
                isPreCreateOrder = paymentMethod,
                postAction = unlockTrigger
            )
    }

    /**
     * Always sends the same fixed arguments with postAction "store"; refreshStore uses it to
     * obtain rewardAdData.
     */
    private object StoreDefaultRequestJob {
        suspend fun WalletViewModel.run() =
            walletUseCase.createRechargeOrder(
                planId = "",
                coins = 0,
                totalAmount = 0,
                currency = "",
                isEligibleRvAds = AnalyticsConfig.launchConfig?.getIsEligibleRvAds().orFalse(),
                transactionId = null,
                isPreCreateOrder = null,
                postAction = "store"
            )
    }

    /**
     * Requests rewards for the given coins and price with postAction "store".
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
