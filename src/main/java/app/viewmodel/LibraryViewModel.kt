/*
 * Backs the library screen and a mix of reader, payment, ad and analytics calls, most of which
 * hand straight through to the injected use cases and return their LiveData. The paged library
 * feed starts in loadBannerAd or setExternalAd, which run loadLibraryFeed. That builds a Pager
 * over FeedPagingSource, whose loadFeedPage fetches each page for the current tab and sort order,
 * then LibraryFeedCollector routes the emitted PagingData into the History or MyList state.
 * Payment entry points split on AppSettings.isLoggedIn between paymentUseCase, feeding a fresh
 * LiveData, and genericUseCase's own LiveData. Reader screen extras are written by both
 * loadGiftInvite and downloadChapter, and getBingersTemplate reads them back.
 */
package app.viewmodel

import analytics2.ScreenEventTracker
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics3.PaymentAnalyticsTracker
import app.analytics3.PaymentAnalyticsTracker2
import app.events.ScreenOpenedEvent
import app.models.NovelListItem
import app.network.api.CoroutineScopes
import app.paging.FeedPagingSource
import app.payments.PaymentRepositoryFacade
import app.ui.LiveDataUtils
import app.util.isTrue
import app.util.orFalse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.ads.model.RewardedVideoAdModel
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.gallelio.ui.base.BingersInviteTemplateResponse
import com.prinelix.novel.app.models.FeedBackSubmitionRequest
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.LibraryHeaderModel
import com.prinelix.novel.model.BookModelWrapper
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse
import com.prinelix.novel.app.ads.model.BannerAdResponseWrapper
import com.prinelix.novel.model.appupdate.AppUpdateSheetArgs
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseBody
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.payments.models.PaymentPlansModelWrapper
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.wallet.model.ReaderScreenExtras
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.ChapterModel
import com.prinelix.novel.model.FreemiumActionUpdate
import com.prinelix.novel.model.HierarchicalFeedModelWrapper
import com.prinelix.novel.model.OrderStatusResponse
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.QuoteShareModel
import com.prinelix.novel.model.ReportStatus
import com.prinelix.novel.model.ScreenState
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.ads.AdAcknowledgement
import com.prinelix.novel.model.library.LibrarySortBy
import com.prinelix.novel.model.library.LibraryTab
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import miniplayer.model.ContinueReadingUiState
import org.greenrobot.eventbus.EventBus

class LibraryViewModel : ViewModel() {

    /**
     * Suspends until paymentUseCase.createSubscription returns, then hands the result to
     * LiveDataUtils.postSuspend for the given LiveData.
     */
    private suspend fun submitCardPurchase(
        livedata: MutableLiveData<Any>,
        customerId: String, planId: String, amount: Double, currency: String,
        paymentMethod: String, description: String, orderId: String, transactionId: String,
        billingAddress: BillingAddressModel, email: String, phone: String,
        saveCard: Boolean?, ucbData: UCBData?
    ) = LiveDataUtils.postSuspend(livedata,
        paymentUseCase.createSubscription(customerId, planId, amount, currency, paymentMethod, description, orderId, transactionId, billingAddress, email, phone, saveCard, ucbData))

    /**
     * Same shape as submitCardPurchase, for a wallet order: the use case result goes into the
     * caller's LiveData.
     */
    private suspend fun submitWalletPurchase(
        livedata: MutableLiveData<Any>,
        customerId: String, amount: Double, currency: String, isRecurring: Boolean, planId: String
    ) = LiveDataUtils.postSuspend(livedata,
        paymentUseCase.createWalletOrder(customerId, amount, currency, isRecurring, planId))

    /**
     * True when the item should stay as it is. A non-book item casts to null, so its id compares
     * as null against the book's id and it passes through; a BookItem passes only when its bookId
     * differs.
     */
    private fun filterOtherBook(item: NovelListItem, book: BookModel) =
        (item as? NovelListItem.BookItem)?.book?.bookId != book.bookId

    private fun filterOtherBookAlt(item: NovelListItem, book: BookModel) =
        (item as? NovelListItem.BookItem)?.book?.bookId != book.bookId

    /**
     * Records every uncaught exception of a coroutine that carries this element to Crashlytics.
     * The key passed in becomes the element's context key, so it must be
     * CoroutineExceptionHandler.Key for coroutines to find it as their handler.
     */
    class CrashlyticsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) { FirebaseCrashlytics.getInstance().recordException(exception) }
    }

    // "-1" marks that there is no further page
    private fun parsePageKey(nextKey: String?, pageIndex: Int): Int? {
        // pageIndex is not used; the next key comes only from the page's nextPage string. A
        // missing or non-numeric value also yields null and so ends paging, e.g. "3" gives 3 while
        // "abc" gives null.
        if (nextKey == "-1") return null
        return nextKey?.toIntOrNull()
    }

    /**
     * The initial key is 0. Each page's next key is derived from its nextPage field, and each page
     * load goes to loadFeedPage with the same ad model, so ads are applied the same way across
     * pages.
     */
    private fun createPagingFlow(
        externalAdModel: ExternalAdModel?
    ) = FeedPagingSource(
        0,
        getNextKey = { params, pageIndex -> parsePageKey(params?.nextPage, pageIndex) },
        loadPage = { pageIndex: Int -> return@FeedPagingSource loadFeedPage(pageIndex, externalAdModel) }
    )

    private suspend fun loadFeedPage(pageIndex: Int, externalAdModel: ExternalAdModel?): Any? {
        // The tab and sort order are read when the page loads, not when the Pager was built, so
        // changing them affects later pages of a running feed.
        val feedModel = genericUseCase.fetchFeedPage(
            pageIndex,
            libraryTab.value.keyName,
            sortBy.value.keyName
        )
        // Holds only the most recently loaded page, which getLibraryFeedModel returns; an earlier
        // page's model is replaced.
        libraryFeedModel = feedModel as LibraryFeedModel?
        libraryFeedModel?.models?.let {
            // Passes a new ArrayList, which saveLibraryList treats as a list of StoryModel and
            // stores from the IO dispatcher.
            saveLibraryList(ArrayList(it))
        }
        // A null feed model gives null here, which FeedPagingSource receives as the page result.
        return feedModel?.toPagingItem(pageIndex, externalAdModel)
    }

    private suspend fun loadLibraryFeed(externalAdModel: ExternalAdModel?) {
        // The page size grows when an ad model is present: null gives 10 items per page, any ad
        // model gives 13.
        val itemsPerPage = if (externalAdModel == null) 10 else 13
        // collect never returns while the Pager flow is live, so the calling coroutine stays
        // suspended here until setExternalAd cancels it. cachedIn keeps the paged data in
        // viewModelScope.
        Pager(
            config = PagingConfig(pageSize = itemsPerPage, enablePlaceholders = true),
            pagingSourceFactory = { createPagingFlow(externalAdModel) }
        ).flow.cachedIn(viewModelScope).collect(LibraryFeedCollector(this))
    }

    /**
     * Routes each PagingData emission to the tab selected at emission time, so a tab switch
     * without a feed restart sends the running feed's pages into the newly selected tab's state.
     */
    private class LibraryFeedCollector(private val vm: LibraryViewModel) : FlowCollector<PagingData<*>> {
        override suspend fun emit(value: PagingData<*>) = updateTabList(value)
        private fun updateTabList(value: PagingData<*>) {
            // The when covers LibraryTab.History and LibraryTab.MyList; the unchecked cast assumes
            // the source emits NovelListItem values.
            when (vm.libraryTab.value) {
                LibraryTab.History -> vm.mutableHistoryState.value = value as PagingData<NovelListItem>
                LibraryTab.MyList -> vm.mutableMyListState.value = value as PagingData<NovelListItem>
            }
            // Posted after every emission, including refreshes and later pages, not only the first
            // load.
            EventBus.getDefault().post(ScreenOpenedEvent())
        }
    }

    /**
     * Runs the eligibility and invite-template requests concurrently in the given scope, waits for
     * both, and publishes them together as one ReaderScreenExtras. Either request is skipped when
     * its condition fails, and its part of the result is then null.
     */
    private suspend fun loadGiftInvite(
        scope: CoroutineScope,
        userId: String?, bookId: String?,
        fetchInvite: Boolean,
        adSource: String, soundtrackWithAds: String, autoNextWithAds: String
    ) {
        // Eligibility is fetched only when both userId and bookId are non-null and non-empty; e.g.
        // an empty bookId skips it and eligibility stays null.
        val deferredEligibility = if (!userId.isNullOrEmpty() && !bookId.isNullOrEmpty())
            scope.async { EligibilityFetcher().invoke(userId, bookId) }
        else null

        val deferredInvite = if (fetchInvite)
            scope.async { InviteTemplateFetcher().invoke(bookId, adSource, soundtrackWithAds, autoNextWithAds) }
        else null

        val eligibility = deferredEligibility?.await()
        // The invite response is treated as a Retrofit Response whose body is a list of templates;
        // only the first template is used, and an empty or missing body gives null.
        val invite      = ((deferredInvite?.await() as retrofit2.Response<*>?)?.body() as BingersInviteTemplateResponse?)?.firstOrNull()

        // Resets contentStyle to "" when there is no invite, which discards any width adjustment
        // that setContentWidth made earlier.
        contentStyle = invite?.style ?: ""
        // postValue delivers on the main thread later, so getBingersTemplate can still see the
        // previous extras right after this call. downloadChapter writes the same LiveData, so the
        // last post wins.
        mutableReaderScreenExtras.postValue(ReaderScreenExtras(eligibility?.body(), invite))
    }

    /**
     * Thin invokable wrappers so the two requests inside the async blocks read as calls; both go
     * to genericUseCase.
     */
    private inner class EligibilityFetcher { suspend operator fun invoke(userId: String, bookId: String) = genericUseCase.fetchLibrary(userId, bookId) }

    private inner class InviteTemplateFetcher { suspend operator fun invoke(bookId: String?, adSource: String, soundtrackWithAds: String, autoNextWithAds: String) = genericUseCase.fetchTemplateBannerView(bookId, adSource, soundtrackWithAds, autoNextWithAds) }

    /**
     * The injected fields below are filled by the init block's inject call, so they are available
     * to every method once construction finishes.
     */
    @Inject
    lateinit var bingersAnalyticWrapper: ScreenEventTracker

    @Inject
    lateinit var paymentStatusAnalyticsWrapper: PaymentAnalyticsTracker2

    @Inject
    lateinit var checkoutOptionsAnalyticsWrapper: PaymentAnalyticsTracker

    @Inject
    lateinit var genericUseCase: DefaultDataUseCase

    @Inject
    lateinit var paymentUseCase: PaymentRepositoryFacade


    /**
     * Set by verifyPaytmTransaction and exposed through getPaymentJob so a caller can watch or
     * cancel the latest verification.
     */
    private var paymentJob : Job? = null

    /**
     * The running feed collection; setExternalAd cancels it before starting a new one, so at most
     * one feed collects at a time.
     */
    private var libraryFeedJob: Job? = null

    /**
     * Starts empty until loadGiftInvite sets the invite's style, so setContentWidth only changes
     * it after that.
     */
    private var contentStyle: String = ""

    private var libraryFeedModel: LibraryFeedModel? = null


    /**
     * Filled by fetchLibraryList with whatever fetchLaunchConfig returns.
     */
    private val mutableLibraryList = MutableLiveData<List<*>?>()

    private val libraryList: LiveData<List<*>?> = mutableLibraryList

    private val mutableReaderScreenExtras = MutableLiveData<ReaderScreenExtras>()

    private val readerScreenExtras: LiveData<ReaderScreenExtras> = mutableReaderScreenExtras

    /**
     * Holds the continue-reading card; only loadBookDetails updates it.
     */
    private val mutableScreenState = MutableStateFlow(ScreenState<ContinueReadingUiState>())

    private val screenState: StateFlow<ScreenState<ContinueReadingUiState>> = mutableScreenState.asStateFlow()

    /**
     * Driven by startAdRotation and stopLoading.
     */
    private val mutableLoading = MutableStateFlow(false)

    private val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Both tab states start empty and are replaced wholesale by LibraryFeedCollector or
     * clearLibraryPages, and edited item by item in updateLibraryBook.
     */
    private val mutableHistoryState = MutableStateFlow(PagingData.empty<NovelListItem>())

    private val historyState: StateFlow<PagingData<NovelListItem>> = mutableHistoryState.asStateFlow()

    private val mutableMyListState = MutableStateFlow(PagingData.empty<NovelListItem>())

    private val myListState: StateFlow<PagingData<NovelListItem>> = mutableMyListState.asStateFlow()

    private val mutableRefreshing = MutableStateFlow(false)

    private val refreshing: StateFlow<Boolean> = mutableRefreshing.asStateFlow()

    private val watchVideoAckLiveData =
        MutableLiveData<BaseResponse<*>>()

    private val watchVideoAckFallbackLiveData =
        MutableLiveData<BaseResponse<*>>()

    private val mutableInterstitialAd = MutableLiveData<RewardedVideoAdModel>()

    private val interstitialAd: LiveData<RewardedVideoAdModel> = mutableInterstitialAd

    /**
     * Decides which tab state receives feed pages and which tab key the feed and banner requests
     * send; History by default.
     */
    private val mutableLibraryTab = MutableStateFlow<LibraryTab>(LibraryTab.History)

    private val libraryTab: StateFlow<LibraryTab> = mutableLibraryTab.asStateFlow()

    /**
     * Its keyName is sent with each feed page request; RecentActivity by default.
     */
    private val mutableSortBy = MutableStateFlow<LibrarySortBy>(LibrarySortBy.RecentActivity)

    private val sortBy: StateFlow<LibrarySortBy> = mutableSortBy.asStateFlow()

    /**
     * Runs after the property initializers above it and before those below, so the injected use
     * cases exist before any method can be called.
     */
    init {
        RadioLyApplication.DIwrapper.diComponent
            .bookComponent().inject(this)
    }

    fun getContentStyle(): String {
        return contentStyle
    }

    /**
     * Set by updateLastPage and read by isLastPage; false until the first update.
     */
    private var lastPage = false

    /**
     * Maps an order id to the last result status seen for it in verifyPaytmTransaction.
     */
    private val transactionStatuses = mutableMapOf<String, String?>()

    fun clearCache() = genericUseCase.deleteSearchHistory()

    fun fetchOrderStatus(orderId: String) =
        genericUseCase.getOrderDetails(orderId)

    fun submitRecordReport(
        postRecordReportData: PostRecordReportData
    ) = genericUseCase.reportPostRecord(postRecordReportData)

    fun getWatchVideoAckLiveData() = watchVideoAckLiveData

    fun getWatchVideoAckFallbackLiveData() = watchVideoAckFallbackLiveData

    fun setContentWidth(screenWidth: Int) {
        // Subtracts a fixed 40px from the screen width. For example, 1080 becomes "width: 1040px;"
        // plus absolute positioning 20px from the top, replacing every "max-width: 600px;" in the
        // style. A style without that text stays the same, and a second call finds nothing left to
        // replace.
        val widthExcludingPadding = screenWidth - 40
        contentStyle = contentStyle.replace(
            "max-width: 600px;",
            "width: ${widthExcludingPadding}px;\nposition: absolute;\ntop: 20px;"
        )
    }

    fun shareQuote(quoteShareModel: QuoteShareModel) =
        genericUseCase.shareQuote(quoteShareModel)

    fun fetchProfileBooks(profileUid: String, page: Int) =
        genericUseCase.getProfileShows(profileUid, page) as LiveData<LibraryFeedModel?>

    fun removeBook(id: String) =
        genericUseCase.deleteSearchHistoryEntry(id)

    fun fetchBookmarks(): LiveData<Boolean?> =
        genericUseCase.getCategories() as LiveData<Boolean?>

    fun fetchRecentReads(): LiveData<PaymentPlansModelWrapper?> =
        genericUseCase.getLibraryBooks() as LiveData<PaymentPlansModelWrapper?>

    /**
     * Replaces every item of the current tab whose book id equals bookModel's id with a new
     * BookItem built from bookModel, leaving the other tab as it was. PagingData.map returns a new
     * PagingData, so update stores a new value that collectors of the state receive.
     */
    fun updateLibraryBook(bookModel: BookModel) {
        when (libraryTab.value) {
            LibraryTab.History -> {
                mutableHistoryState.update { pagingData ->
                    pagingData.map { item -> if (filterOtherBook(item, bookModel)) item else NovelListItem.BookItem(bookModel) }
                }
            }

            LibraryTab.MyList -> {
                mutableMyListState.update { pagingData ->
                    pagingData.map { item -> if (filterOtherBookAlt(item, bookModel)) item else NovelListItem.BookItem(bookModel) }
                }
            }
        }
    }

    /**
     * Result goes to watchVideoAckFallbackLiveData, kept apart from acknowledgeWatchVideo's
     * LiveData so observers of one never see the other's responses.
     */
    fun acknowledgeVideoWatch(watchVideoAckRequest: WatchVideoAckRequest) {
        CoroutineScopes.launchIo(viewModelScope) {
            val result = genericUseCase.acknowledgeWatch(watchVideoAckRequest)
            watchVideoAckFallbackLiveData.postValue(result)
        }
    }

    /**
     * The use case call runs on the IO dispatcher through CoroutineScopes.launchIo, and postValue
     * hands the result to the main thread.
     */
    fun acknowledgeWatchVideo(
        watchVideoAckRequest: WatchVideoAckRequest,
        rewardId: String?,
        source: String = ""
    ) {
        CoroutineScopes.launchIo(viewModelScope) {
            val result = genericUseCase.acknowledgeVideoWatch(watchVideoAckRequest, rewardId, source)
            watchVideoAckLiveData.postValue(result)
        }
    }

    fun fetchTransactionStatus(orderId: String, txnToken: String) =
        genericUseCase.getOrderStatus(orderId, txnToken)

    fun fetchPurchases(): LiveData<Boolean?> =
        genericUseCase.getFeatured() as LiveData<Boolean?>

    fun fetchBookInfo(bookId: String, sourcePage: String): LiveData<BaseResponse<*>> =
        genericUseCase.fetchExitRecommendationsByBook(bookId, sourcePage) as LiveData<BaseResponse<*>>

    fun logChapterRead(showId: String?, episodeId: String?, chapterTitle: String, duration: Int, showTitle: String?, showDesc: String?, showImage: String?) =
        genericUseCase.saveChapterProgress(showId, episodeId, chapterTitle, duration, showTitle, showDesc, showImage)

    fun fetchPincodeDetails(pincode: String) =
        genericUseCase.getPincodeDetails(pincode)

    fun getPaymentJob() = paymentJob

    fun saveSearch(searchModel: SearchModel) =
        genericUseCase.saveSearch(searchModel)

    fun fetchAuthorChapter(
        authorId: String,
        chapterId: String,
        bookId: String,
        duration: Int
    ) = genericUseCase.fetchBookStatus(authorId, chapterId, bookId, duration)

    fun fetchBookPreview(bookId: String, sourcePage: String): LiveData<BaseResponse<*>> =
        genericUseCase.fetchExitRecommendations(bookId, sourcePage) as LiveData<BaseResponse<*>>

    fun getReaderScreenExtras() = readerScreenExtras

    fun fetchAllLibrary(): LiveData<BaseResponse<*>> =
        genericUseCase.fetchExploreFeed() as LiveData<BaseResponse<*>>

    fun downloadChapter(
        creditId: String?,
        showId: String?,
        couponExpiryTimeOffset: String?,
        valueType: String?,
        isPositiveFlow: Boolean,
        absoluteEpisodeNumbers: String?
    ) = viewModelScope.launch {
        val extras = genericUseCase.getReaderScreenExtras(
            creditId,
            showId,
            isPositiveFlow,
            couponExpiryTimeOffset,
            valueType,
            absoluteEpisodeNumbers
        )
        mutableReaderScreenExtras.postValue(extras)
    }

    /**
     * True only when position is the second-to-last index counted from one: totalCount 10 and
     * position 9 gives true, position 8 or 10 gives false.
     */
    fun updateLastPage(totalCount: Int, position: Int) {
        lastPage = totalCount - position == 1
    }

    /** The deep link the app was installed through, or null. */
    fun getReferrerDeeplink() =
        genericUseCase.getInstallDeeplink()

    fun fetchRewards() =
        genericUseCase.getSubscriptions()

    fun isLastPage() = lastPage

    /**
     * Posts the result of fetchLaunchConfig to the library list, including null.
     */
    fun fetchLibraryList() = viewModelScope.launch {
        val savedList = genericUseCase.fetchLaunchConfig()
        mutableLibraryList.postValue(savedList)
    }

    fun fetchPlacement(
        eventType: String?,
        nameSet: String?
    ): LiveData<Any?> =
        genericUseCase.fetchContentReportingCategories(eventType, nameSet) as LiveData<Any?>

    /**
     * Does nothing unless the language tooltip preference is enabled. Otherwise it waits 1.5
     * seconds, sets loading to true, and sets it back to false 5 seconds later. stopLoading can
     * end the loading earlier but does not cancel this coroutine, which still writes false when
     * its second delay ends.
     */
    fun startAdRotation() {
        if (UserPrefs.isLangTooltipEnabled().not()) return
        // MutableStateFlow accepts value writes from the IO dispatcher, so no switch to the main
        // thread is made here.
        viewModelScope.launch(Dispatchers.IO) {
            delay(1500)
            mutableLoading.value = true
            delay(5000)
            mutableLoading.value = false
        }
    }

    /**
     * Logged-in users go through paymentUseCase with a new LiveData set on the main thread. Other
     * users get the LiveData that genericUseCase returns.
     */
    fun createPayment(
        orderId: String?,
        planId: String,
        amount: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        phoneNumber: String?,
        number: String? = "",
        addressDetail: BillingAddressModel? = null,
        eventType: String? = null,
        showTitle: String? = null,
        isCouponApplied: Boolean? = false,
        ucbData: UCBData? = null
    ): LiveData<PaymentGatewayTokenModel?> {
        // Each logged-in call builds a separate LiveData, so earlier observers never receive a
        // later call's token.
        if (AppSettings.isLoggedIn) {
            val liveData = MutableLiveData<PaymentGatewayTokenModel?>()
            viewModelScope.launch {
                LiveDataUtils.setValueOnMain(
                    liveData,
                    paymentUseCase.createSubscription(
                        orderId,
                        planId,
                        amount,
                        preferredGateway,
                        currencyCode,
                        postalCode,
                        phoneNumber,
                        number,
                        addressDetail,
                        eventType,
                        showTitle,
                        isCouponApplied,
                        ucbData
                    )
                )
            }
            return liveData
        } else {
            // With UCB data, the UCB subscription is tried first, and createSubscription without
            // that data is used only when that call returns null.
            return (if (ucbData != null) {
                genericUseCase.createUcbSubscription(
                    orderId,
                    planId,
                    amount,
                    preferredGateway,
                    currencyCode,
                    postalCode,
                    phoneNumber,
                    number,
                    addressDetail,
                    eventType,
                    showTitle,
                    isCouponApplied,
                    ucbData
                ) ?: genericUseCase.createSubscription(
                    orderId,
                    planId,
                    amount,
                    preferredGateway,
                    currencyCode,
                    postalCode,
                    phoneNumber,
                    number,
                    addressDetail,
                    eventType,
                    showTitle,
                    isCouponApplied
                )
            } else {
                genericUseCase.createSubscription(
                    orderId,
                    planId,
                    amount,
                    preferredGateway,
                    currencyCode,
                    postalCode,
                    phoneNumber,
                    number,
                    addressDetail,
                    eventType,
                    showTitle,
                    isCouponApplied
                )
            }) as LiveData<PaymentGatewayTokenModel?>
        }
    }

    /** The app rating popup's content; like fetchAdPlacement, each call returns its own LiveData. */
    fun fetchRewardsBalance(): LiveData<BaseResponse<FeedBackPopupDialogResponse>> {
        // The response is posted from the IO dispatcher; a null result posts null.
        val liveData = MutableLiveData<BaseResponse<FeedBackPopupDialogResponse>>()
        CoroutineScopes.launchIo(viewModelScope) {
            liveData.postValue(genericUseCase.getFeedbackDialogData() as BaseResponse<FeedBackPopupDialogResponse>?)
        }
        return liveData
    }

    /**
     * Each call gets its own LiveData, filled once by the series preview fetch for the given
     * placement type.
     */
    fun fetchAdPlacement(placementType: String): LiveData<BaseResponse<*>> {
        val liveData = MutableLiveData<BaseResponse<*>>()
        CoroutineScopes.launchIo(viewModelScope){
            val returnedData = genericUseCase.fetchSeriesPreview(placementType)
            liveData.postValue(returnedData)
        }
        return liveData
    }

    fun submitFeedback(
        request: FeedBackSubmitionRequest
    ): LiveData<BaseResponse<*>> {
        val liveData = MutableLiveData<BaseResponse<*>>()
        CoroutineScopes.launchIo(viewModelScope){
            val response = genericUseCase.submitFeedback(request)
            liveData.postValue(response)
        }

        return liveData
    }

    fun getInterstitialAd() = interstitialAd

    fun reportPost(postReportData: PostReportData): LiveData<ReportStatus?> =
        genericUseCase.reportPost(postReportData) as LiveData<ReportStatus?>

    /**
     * For logged-in users this validates the order through paymentUseCase inside paymentJob; other
     * users get genericUseCase.applyCoupon's LiveData.
     */
    fun verifyPaytmTransaction(
        orderId: String,
        couponExpiryTimeOffset: Int?,
        source: String? = "",
        showId: String? = "",
        episodeId: String? = "",
        isAutoPay: Boolean? = false
    ): MutableLiveData<PaytmTransactionStatusResponseBody?> {
        if (AppSettings.isLoggedIn) {
            val liveData = MutableLiveData<PaytmTransactionStatusResponseBody?>()
            // Replaces the stored job reference without cancelling the previous one, so an earlier
            // verification keeps running.
            paymentJob = viewModelScope.launch {
                val validationData =
                    paymentUseCase.createPaymentOrder(
                        orderId,
                        couponExpiryTimeOffset
                    )
                // A non-empty result status counts as an answer; a null validation result or an
                // empty status sets null.
                if (validationData?.resultStatus.isNullOrEmpty().not()) {
                    // Once an order is recorded as "TXN_SUCCESS", a later check for the same order
                    // sets no value at all, so that call's LiveData stays empty.
                    if (transactionStatuses[orderId] != "TXN_SUCCESS") {
                        val bodyResponse = validationData?.let {
                            PaytmTransactionStatusResponseBody(
                                it.resultStatus,
                                it.validationMsg
                            )
                        }
                        // Records the new status, so a status other than "TXN_SUCCESS" lets the
                        // next check post again.
                        transactionStatuses[orderId] = bodyResponse?.resultStatus
                        LiveDataUtils.setValueOnMain(liveData, bodyResponse)
                    }
                } else {
                    LiveDataUtils.setValueOnMain(liveData, null)
                }
            }
            return liveData
        } else {
            return genericUseCase.applyCoupon(
                orderId,
                couponExpiryTimeOffset,
                source,
                showId,
                episodeId,
                isAutoPay
            ) as MutableLiveData<PaytmTransactionStatusResponseBody?>
        }
    }

    /**
     * Splits on login like createPayment: logged-in users get a fresh LiveData from
     * paymentUseCase.createWalletOrder, others get genericUseCase's LiveData.
     */
    fun purchasePlan(
        planId: String,
        amount: Double,
        paymentMode: String? = "",
        showTitle: Boolean = false,
        subscriptionTitle: String? = null
    ): MutableLiveData<PaymentWidgetsWrapperModel?> {
        if (AppSettings.isLoggedIn) {
            val liveData = MutableLiveData<PaymentWidgetsWrapperModel?>()
            viewModelScope.launch {
                LiveDataUtils.setValueOnMain(
                    liveData,
                    paymentUseCase.createWalletOrder(
                        planId,
                        amount,
                        paymentMode,
                        showTitle,
                        subscriptionTitle
                    )
                )
            }
            return liveData
        } else {
            return genericUseCase.createWalletOrder(
                planId,
                amount,
                paymentMode,
                showTitle,
                subscriptionTitle
            ) as MutableLiveData<PaymentWidgetsWrapperModel?>
        }
    }


    fun fetchTopicShows(
        showId: String,
        eventType: String?,
        entitySource: String?,
        topicId: String,
        storyId: String?,
        couponExpiryTimeOffset: Int,
        currentPage: Int,
        entityType: String
    ) = genericUseCase.getShowStories(
        showId,
        eventType,
        entitySource,
        topicId,
        storyId,
        couponExpiryTimeOffset,
        currentPage,
        entityType
    )

    fun trackInstall(referral: String?) {
        genericUseCase.trackInstall(referral)
    }

    fun getLoading() = loading

    fun resetLibrary() {
        genericUseCase.clearCache()
    }

    fun fetchBookStatus(bookId: String): LiveData<BaseResponse<*>> =
        genericUseCase.fetchQuoteMeta(bookId) as LiveData<BaseResponse<*>>

    fun fetchTagBooks(tagId: String, numBooksLimit: Int, apiType: String) =
        genericUseCase.getTagStories(tagId, numBooksLimit, apiType)

    fun searchLibrary(query: String) =
        genericUseCase.searchBooks(query)

    /** The users whose names match, for the @-tagging of a comment. */
    fun searchUsers(query: String) =
        genericUseCase.searchUsers(query) as LiveData<List<*>?>

    /** The app's local store (Room). */
    fun getRepository() = RadioLyApplication.instance.localRepository

    fun getLibraryRepository() = getRepository()

    /** Unlocks every episode for the day, the daily schedule's free unlock. */
    fun unlockAllEpisodes() = genericUseCase.unlockDailySchedule()

    fun fetchWishlist() =
        genericUseCase.getSearchHistory()

    fun trackAppInstall(referralToken: String?) {
        genericUseCase.trackAppInstall(referralToken)
    }

    fun fetchProfileFeed(page: Int, profileUid: String) =
        genericUseCase.getEpisodesByPage(page, profileUid)

    fun updateUserAction(uid: String, action: String, qty: Int) =
        genericUseCase.loadPagedUsers(uid, action, qty)

    fun sendReferralInvite(conversionDataString: UserReferralInviteRequest) {
        CoroutineScopes.launchIo(viewModelScope) {
            genericUseCase.sendReferralInvite(conversionDataString)
        }
    }

    /** The app update sheet for the target app version. */
    fun getAppUpdateSheetArgs(targetVersion: Int): LiveData<AppUpdateSheetArgs?> =
        genericUseCase.fetchAppUpdateSheet(targetVersion) as LiveData<AppUpdateSheetArgs?>

    /**
     * Sets refreshing to the current login state: true when logged in, false otherwise.
     */
    fun resetRefreshing() {
        mutableRefreshing.value = CommonLib.isLoggedIn()
    }

    /**
     * Sends the current user id, or an empty string when there is none, as a JSON body.
     */
    fun sendFreemiumAction() = viewModelScope.launch {
        val freeMiumActionData = FreemiumActionUpdate(
            CommonLib.getUserId().orEmpty()
        )
        val body = freeMiumActionData.toJsonObject()
        genericUseCase.submitJsonBody(body)
    }

    fun getRefreshing() = refreshing

    /**
     * Logged-in users get a fresh LiveData filled from paymentUseCase; other users get the
     * LiveData from genericUseCase.initiatePayment.
     */
    fun validateTransaction(
        orderId: String,
        state: String,
        txnToken: String,
        planData: String? = null
    ): MutableLiveData<OrderStatusResponse?> {
        if (AppSettings.isLoggedIn) {
            val liveData = MutableLiveData<OrderStatusResponse?>()
            // The empty handler drops any exception from the launched coroutine, so a failed call
            // sets no value and the LiveData stays empty.
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            viewModelScope.launch(exceptionHandler) {
                val result = paymentUseCase.createPaymentOrder(
                    orderId,
                    state = state,
                    txnToken = txnToken,
                    planData = planData
                )

                // A response is built only when the result carries a validation message. Without
                // one, null is set. Only orderId, resultStatus and the message come from the
                // result; the other fields are fixed zeros, empty strings or null.
                val response = result?.validationMsg?.let { validationMsg ->
                    OrderStatusResponse(
                        0,
                        0,
                        "",
                        result.orderId,
                        0.0,
                        result.resultStatus,
                        0,
                        null,
                        0,
                        0,
                        validationMsg
                    )
                }
                LiveDataUtils.setValueOnMain(liveData, response)
            }

            return liveData
        }
        return genericUseCase.initiatePayment(orderId, state, txnToken) as MutableLiveData<OrderStatusResponse?>
    }

    /**
     * The template id and CTA text come from the reader screen extras posted last, so both are
     * null until loadGiftInvite or downloadChapter has delivered a template.
     */
    fun logBingersInviteShown(source: String? = null) =
        viewModelScope.launch {
            bingersAnalyticWrapper.logScreenLoad(
                getBingersTemplate()?.templateId,
                getBingersTemplate()?.ctaText,
                source
            )
        }

    fun logBingersInviteClicked(source: String?) =
        viewModelScope.launch {
            bingersAnalyticWrapper.logViewClick(
                getBingersTemplate()?.templateId,
                getBingersTemplate()?.ctaText,
                source
            )
        }

    fun shareQuoteToPlatform(
        quoteId: String,
        backgroundQuoteImageUrl: String,
        sharePlatform: String
    ) = genericUseCase.getShareQuote(quoteId, backgroundQuoteImageUrl, sharePlatform)

    fun fetchUserProfile(uid: String) = genericUseCase.getUserComments(uid)

    /**
     * Changes only the tab; a running feed keeps going and sends its next emissions into the new
     * tab's state.
     */
    fun setLibraryTab(libraryTab: LibraryTab) {
        mutableLibraryTab.value = libraryTab
    }

    suspend fun fetchBookAsync(bookId: String?) = genericUseCase.loadBookDetailsById(bookId)

    fun fetchBookDetails(
        bookId: String,
        isDirectPlay: Boolean,
        isCardDetails: Boolean,
        withAlgoName : Boolean
    ) = genericUseCase.loadBookDetails(bookId, isDirectPlay, isCardDetails, withAlgoName) as LiveData<BookModelWrapper?>

    /**
     * Each call gets its own LiveData, posted from the IO dispatcher with the banner ad response
     * for the given placement type.
     */
    fun fetchAdUnit(placementType: String): LiveData<BaseResponse<BannerAdResponseWrapper>> {
        val liveData = MutableLiveData<BaseResponse<BannerAdResponseWrapper>>()
        CoroutineScopes.launchIo(viewModelScope) {
            val returnedData = genericUseCase.fetchEligibleBannerAd(placementType)
            liveData.postValue(returnedData as BaseResponse<BannerAdResponseWrapper>?)
        }
        return liveData
    }

    /**
     * The use case's own LiveData, which receives one value.
     */
    fun fetchUserData(): LiveData<BaseResponse<*>> =
        genericUseCase.getUserData() as LiveData<BaseResponse<*>>

    fun requestBureauAccess() = genericUseCase.requestBureauAccess()

    fun fetchUrlContent(url: String) = genericUseCase.fetchChapter(url)

    fun fetchTopicDetails(topicId: String, entityType: String) =
        genericUseCase.getTopicEntities(topicId, entityType)

    fun getMyListState() = myListState

    fun getHistoryState() = historyState

    fun getScreenState() = screenState

    fun getLibraryTab() = libraryTab

    /**
     * Later page loads read this sort order; already-loaded pages keep the order they were fetched
     * with.
     */
    fun setSortBy(sortBy: LibrarySortBy) {
        mutableSortBy.value = sortBy
    }

    fun getSortBy() = sortBy

    fun logChapterInitiated(screenName: String, status: String?, source: String?, readAhead: Boolean? = null, playInBackground: Boolean? = null) = viewModelScope.launch {
        bingersAnalyticWrapper.logScreenWithIds("chapter_initiated", screenName, status, source, readAhead, playInBackground)
    }

    fun logChapterCompleted(screenName: String, status: String?, source: String?, readAhead: Boolean? = null, playInBackground: Boolean? = null) = viewModelScope.launch {
        bingersAnalyticWrapper.logScreenWithIds("chapter_completed", screenName, status, source, readAhead, playInBackground)
    }

    fun logCheckoutOption(status: String?, amount: Double, index: String?) = viewModelScope.launch {
        checkoutOptionsAnalyticsWrapper.trackScreenLoad(status, amount, index)
    }

    fun logChapterClosed(purchaseId: String?, amount: Double, paymentType: String?) = viewModelScope.launch {
        checkoutOptionsAnalyticsWrapper.trackInitiateCheckout(purchaseId, amount, paymentType)
    }

    fun logModuleEvent(purchaseId: String?, amount: Double, moduleName: String, paymentName: String?, offset: String?, currencyCode: String?, paymentCurrency: String?, paymentSource: String?) = viewModelScope.launch {
        checkoutOptionsAnalyticsWrapper.trackCoinsPaymentStarted(purchaseId, amount, moduleName, paymentName, offset, currencyCode, paymentCurrency, paymentSource)
    }

    fun logModuleAnalytics(amount: Double, currency: String?, orderId: String?, moduleName: String, value: Double?, index: Int, paymentName: String?, offset: String?, currencyCode: String?, paymentCurrency: String?, paymentSource: String?, notificationShown: String?) = viewModelScope.launch {
        paymentStatusAnalyticsWrapper.trackPurchase(amount, currency, orderId, moduleName, value, index, paymentName, offset, currencyCode, paymentCurrency, paymentSource, notificationShown)
    }

    /**
     * Forwards to logPaymentMethodSelected, with sourceScreenName in the reason slot and bookId in
     * the checkOutMessage slot.
     */
    fun trackPaymentInitiated(sourceScreenName: String?, planId: String, paymentMethod: String, bookId: String?) =
        logPaymentMethodSelected(sourceScreenName, planId, paymentMethod, bookId)

    fun logPaymentMethodSelected(reason: String?, planId: String, paymentMethod: String, checkOutMessage: String?) = viewModelScope.launch {
        checkoutOptionsAnalyticsWrapper.trackPaymentMethodInitiated(reason, planId, paymentMethod, checkOutMessage)
    }

    fun logSourceEvent(orderId: String?, source: String, amount: Double, currency: String?) = viewModelScope.launch {
        paymentStatusAnalyticsWrapper.trackPaymentSuccessful(orderId, source, amount, currency)
    }

    fun logPurchaseAttempt(
        orderId: String?,
        amount: String,
        value: String?,
    ) = viewModelScope.launch {
        paymentStatusAnalyticsWrapper.trackPaymentSuccessScreen(orderId, amount, value)
    }

    fun requestWithdrawal(orderId: String?, amount: String) = viewModelScope.launch {
        paymentStatusAnalyticsWrapper.trackPaymentFailure(orderId, amount)
    }

    fun logPlanSelected(source: String?, amount: Double, planId: String, currency: String?) = viewModelScope.launch {
        checkoutOptionsAnalyticsWrapper.trackPaymentMethodVisited(source, amount, planId, currency)
    }

    fun createAddressOrder(
        orderId: String,
        addressLine1: String,
        addressLine2: String,
        pincode: String,
        city: String,
        state: String
    ) =
        genericUseCase.submitBillingAddress(
            orderId,
            addressLine1,
            addressLine2,
            pincode,
            city,
            state
        )

    fun startPaymentVerification(
        orderId: String,
        txnToken: String,
        paymentMode: String
    ) = genericUseCase.processPayment(orderId, txnToken, paymentMode)

    fun payWithNetBanking(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        channelCode: String
    ) = genericUseCase.startPayment(orderId, txnToken, paymentMode, channelCode)

    fun payWithUpi(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        vpaId: String
    ) = genericUseCase.startUpiPayment(orderId, txnToken, paymentMode, vpaId)

    fun sendPaymentOtp(
        orderId: String,
        txnToken: String,
        mobileNumber: String
    ) = genericUseCase.sendOtpForOrder(orderId, txnToken, mobileNumber)

    /**
     * Builds the acknowledgement with the stored device id and uid, each an empty string when
     * missing, and a fixed true in the fourth field, then sends it from viewModelScope.
     */
    fun logAdAcknowledgement(
        clientAssetActionId: String,
        clientAssetId: String,
        isGoodConnection: Boolean,
        pageName: String,
        screenName: String,
        source: String,
        adTransactionId: String,
        userAdHash: String
    ): Job = viewModelScope.launch {
        val adAcknowledgementModel = AdAcknowledgement(
            clientAssetActionId,
            clientAssetId,
            UserPrefs.getDeviceId().orEmpty(),
            true,
            isGoodConnection.orFalse(),
            pageName,
            screenName,
            source,
            adTransactionId,
            UserPrefs.getUid().orEmpty(),
            userAdHash
        )
        genericUseCase.acknowledgeAd(adAcknowledgementModel)
    }

    fun verifyMobile(mobileNumber: String, network: Network) = genericUseCase.requestMobileOtp(mobileNumber, network)

    fun verifyNetwork(network: Network) = genericUseCase.discoverAccount(network)

    fun verifyOtp(orderId: String, txnToken: String, otp: String) = genericUseCase.verifyOtp(orderId, txnToken, otp)

    fun verifyPhoneOtp(phoneNumber: String, otp: String) = genericUseCase.verifyPhoneOtp(phoneNumber, otp)

    fun checkPaymentStatus(orderId: String, txnToken: String) = genericUseCase.cancelOrder(orderId, txnToken)

    fun fetchPaymentStatus(orderId: String, txnToken: String) = genericUseCase.fetchOrderTransaction(orderId, txnToken)

    fun validateUpi(orderId: String, txnToken: String, vpaId: String) = genericUseCase.verifyUpiVpa(orderId, txnToken, vpaId)

    fun logEntityAction(
        entityId: String,
        entityType: String,
        position: Int,
        status: String,
        actionDetails: String,
        algoName: String,
        moduleId: String,
        moduleName: String
    ) {
        genericUseCase.logEntityEvent(entityId, entityType, position, status, actionDetails, algoName, moduleId, moduleName)
    }

    /**
     * A null list is ignored. Otherwise the list is cast unchecked to a mutable StoryModel list
     * and saved from the IO dispatcher.
     */
    fun saveLibraryList(list: List<*>?) {
        if (list == null) return
        viewModelScope.launch(Dispatchers.IO) {
            genericUseCase.saveShowsToLibrary(list as MutableList<StoryModel>)
        }
    }

    fun getLibraryList() = libraryList

    fun getLibraryFeedModel() = libraryFeedModel

    /**
     * Reads the LiveData's current value, so a value still pending from postValue is not seen yet.
     */
    fun getBingersTemplate(): BingersInviteTemplateResponse.BingersInviteTemplateResponseItem? {
        return readerScreenExtras.value?.bingersTemplate
    }

    /**
     * Clears the tooltip preference that gates startAdRotation, then ends the loading state.
     */
    fun stopLoading() {
        UserPrefs.clearLangTooltip()
        mutableLoading.value = false
    }

    /**
     * Empties both tabs' pages at once; a running feed can fill them again on its next emission.
     */
    fun clearLibraryPages() = viewModelScope.launch {
        mutableMyListState.update { PagingData.empty() }
        mutableHistoryState.update { PagingData.empty() }
    }

    fun getLastReadBookLive() = genericUseCase.getLastReadBookLive()

    fun fetchUserLibrary() = genericUseCase.getFeatured() as LiveData<HierarchicalFeedModelWrapper?>

    fun fetchRecentBooks(rank: Int, locale: String? = "") = genericUseCase.getContentList(rank, locale ?: "") as LiveData<LibraryFeedModel?>

    fun fetchLibraryHeader() = genericUseCase.fetchLibraryHeader() as LiveData<LibraryHeaderModel?>

    fun sendOtp(phoneNumber: String, countryCode: String, timestamp : String? = null) = genericUseCase.sendPhoneOtp(phoneNumber, countryCode, timestamp)

    fun logMessage(message: String) = genericUseCase.sendMessage(message)

    // Restores the last read book and chapter into the "continue reading" card.
    fun loadBookDetails() = viewModelScope.launch {
        // A null result from the last-read-book call leaves the screen state untouched, so an empty history
        // never clears an earlier card.
        val orderInfo = genericUseCase.getLastReadBook() ?: return@launch
        // The row's fields as reader_book stores them: orderId is book_id, amountText latest_chap_id,
        // currency algo_name, status module_id, paymentUrl module_name, couponCode chapter_title.
        val bookId = orderInfo.orderId

        // A failed or empty details call leaves the screen state as it was.
        val bookInfo = fetchBookAsync(bookId)
        // The chapter model is built from the stored row and set on the fetched result, so the
        // values below read title, sequence and id from it rather than from the server's chapter.
        bookInfo?.body()?.results?.let { result ->
            result.chapterModel = ChapterModel(
                orderInfo.quantity,
                orderInfo.amountText,
                orderInfo.orderId,
                orderInfo.couponCode,
                null,
                null,
                null,
                null,
                false,
                "",
                null,
                "",
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                "",
                "",
                "",
                null,
                null,
                "",
                null,
                null,
                "",
                false,
                null,
                null
            )
            // A stored count of 0 shows a full bar. Otherwise progress is count over chapter
            // count, e.g. 3 of 12 chapters gives 0.25.
            val progress = if (orderInfo.quantity == 0) 1.0f else {
                orderInfo.quantity.toFloat() / result.chapterCount
            }

            // copy keeps the state's other fields and replaces only data.
            mutableScreenState.update { state ->
                state.copy(
                    data = ContinueReadingUiState(
                        result.imageUrl,
                        result.bookTitle.orEmpty(),
                        result.chapterModel?.chapterTitle.orEmpty(),
                        progress,
                        orderInfo.status,
                        orderInfo.paymentUrl,
                        result.algoName,
                        result.bookId,
                        result.chapterModel?.naturalSequenceNumber,
                        result.chapterModel?.chapterId
                    )
                )
            }
        }
    }

    fun fetchAuthorBooks(authorUid: String) = genericUseCase.getAuthorProfile(authorUid)

    fun getLatestSeqNo(bookId: String?) = genericUseCase.getLatestSeqNo(bookId)

    /**
     * Returns without posting when the response, its result or the interstitial result is null, so
     * observers keep the previous ad.
     */
    fun loadInterstitialAd(placementType: String) = viewModelScope.launch {
        val response = genericUseCase.getInterstitialAd(placementType)
        val result = response?.result?.interstitialAdResult ?: return@launch

        val rewardedVideoAdModel = RewardedVideoAdModel(
            adServer = result.adServer,
            adUnitId = result.adUnitId,
            showLoader = result.showLoader,
            placement = result.placementId,
        )
        mutableInterstitialAd.postValue(rewardedVideoAdModel)

    }

    /**
     * Cancels the previous feed collection before starting a new one, so pages from an old ad
     * setting stop arriving. The returned job is also stored as libraryFeedJob for the next call
     * to cancel.
     */
    fun setExternalAd(model: ExternalAdModel?): Job {
        libraryFeedJob?.cancel()
        return viewModelScope.launch {
            loadLibraryFeed(model)
        }.also { libraryFeedJob = it }
    }

    /**
     * Both branches restart the feed, so this is also how the library feed starts. When banner ads
     * are not enabled in the launch config, or the ad has no adServer, the feed loads with no ad
     * model and 10 items per page.
     */
    fun loadBannerAd() = viewModelScope.launch {
        if (AnalyticsConfig.launchConfig?.isBannerAdEligibleInLibrary.isTrue()){
            val key = libraryTab.value.keyName
            // The ad request uses the current tab's key, so the tab should be set before this
            // runs.
            val data = genericUseCase.fetchEligibleExternalAd(key) as ExternalAdModel?
            val adModel = data?.takeIf { it.adServer != null }
            setExternalAd(adModel)
        } else setExternalAd(null)
    }
}
