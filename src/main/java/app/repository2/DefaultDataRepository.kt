/*
 * Routes app data requests to one of two sources: a remote AppRepository (defaultDataSource) and a
 * local DataRepository (localDataSource). Most methods pass their arguments straight through and
 * return either the source's LiveData or a suspend result. Local reads and writes run in a new
 * CoroutineScope on Dispatchers.IO for each call, with a CoroutineErrorHandler that reports
 * failures to Crashlytics. Reads return an empty MutableLiveData at once and fill it later with
 * postValue, so callers must observe it rather than read it directly. syncContacts and
 * getLibraryFeed use both sources: contact sync filters out pairs already stored locally before
 * uploading and stores them after a successful upload, and the library feed is built from locally
 * stored shows when the device is offline or downloads are requested.
 */
package app.repository2

import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.ContactSyncRequestModel
import com.prinelix.novel.app.models.ContactSyncResponseModel
import com.prinelix.novel.app.models.FeedBackSubmitionRequest
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.models.ContactPairData
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.QuoteShareModel
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.UserSearchModel
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.ads.AdAcknowledgement
import com.prinelix.novel.network.model.CoroutinesIOException
import app.repository.AppRepository
import app.repository.DataRepository
import app.model2.CommentLikeState
import app.model2.OrderInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.network.EventUrlBuilder
import app.network.NovelApiService
import retrofit2.Response
import app.util.NetworkStatus

/**
 * Holds no state of its own beyond the two sources passed in, so two instances built on the same
 * sources behave the same; getLocalDataSource hands the local source back to callers.
 */
class DefaultDataRepository(
    private val defaultDataSource: AppRepository,
    private val localDataSource: DataRepository
) {
    fun searchUsers(query: String): LiveData<*> {
        return defaultDataSource.searchUsers(query)
    }

    /**
     * The spread operator forwards each CommentLikeState as a separate vararg element, so a call
     * with no arguments forwards zero entities, and the insert runs on whatever thread calls this
     * method.
     */
    fun saveActionEntities(vararg actionEntity: CommentLikeState) {
        localDataSource.insertEvents(*actionEntity)
    }

    fun getUserComments(uid: String): LiveData<*> {
        return defaultDataSource.getUserComments(uid)
    }

    /**
     * The return type is inferred from updateActionJson, so changing that method's return type
     * changes this method's signature as well.
     */
    suspend fun submitJsonBody(json: com.google.gson.JsonObject?) = defaultDataSource.updateActionJson(json)

    suspend fun fetchAppsFlyerGcd(appsFlyerDeviceId: String?) = defaultDataSource.fetchAppsFlyerGcd(appsFlyerDeviceId)

    fun updateAddress(
        orderId: String,
        addressLine1: String,
        addressLine2: String,
        pincode: String,
        city: String,
        state: String
    ): LiveData<*> {
        return defaultDataSource.processTransactionCOD(
            orderId,
            addressLine1,
            addressLine2,
            pincode,
            city,
            state
        )
    }

    suspend fun fetchEligibleBannerAd(placementType: String?) =
        defaultDataSource.fetchEligibleBannerAd(placementType)

    fun reportPostRecord(postRecordReportData: PostRecordReportData): LiveData<*> {
        return defaultDataSource.postRecordReportType(postRecordReportData)
    }

    fun loadBookDetails(
        bookId: String,
        isDirectPlay: Boolean,
        isCardDetails: Boolean,
        withAlgoName: Boolean
    ): LiveData<*> =
        defaultDataSource.loadBookDetails(bookId, isDirectPlay, isCardDetails, withAlgoName)

    fun deleteSearchHistoryEntry(entityId: String) {
        // The call returns before the delete runs. The scope is not tied to any lifecycle, so the
        // work is not cancelled when a screen closes, and a failure goes only to the handler,
        // never to the caller.
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch { localDataSource.deleteSearchHistoryEntry(entityId) }
    }

    suspend fun loadBookDetailsById(bookId: String?) = defaultDataSource.loadBookDetailsById(bookId)


    fun getFeedPages(): LiveData<*> {
        return defaultDataSource.getHierarchicalExploreFeed()
    }

    fun requestBureauAccess(): LiveData<*> {
        return defaultDataSource.requestBureauAccess()
    }

    fun saveReadingProgress(
        bookId: String?,
        chapterId: String?,
        chapterTitle: String,
        seqNo: Int,
        algoName: String?,
        moduleId: String?,
        moduleName: String?
    ) {
        // Each call launches its own coroutine, so progress saved by two quick calls may reach
        // localDataSource in either order.
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            localDataSource.saveReadingProgress(
                bookId, chapterId, chapterTitle, seqNo, algoName, moduleId, moduleName
            )
        }
    }

    fun fetchChapter(url: String): LiveData<*> {
        return defaultDataSource.fetchChapter(url)
    }

    fun saveSearchResult(searchModel: SearchModel) {
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch { localDataSource.saveSearchHistory(searchModel) }
    }

    fun getTopicEntities(
        topicId: String,
        entityType: String
    ): LiveData<*> {
        return defaultDataSource.fetchTopicEntity(topicId, entityType)
    }

    fun getChapterAccess(
        authorId: String,
        chapterId: String,
        bookId: String,
        action: Int
    ): LiveData<*> {
        return defaultDataSource.sendGiftSuccess(authorId, chapterId, bookId, action)
    }

    suspend fun fetchContinueWritingDetails() =
        defaultDataSource.fetchContinueWritingDetails()

    suspend fun submitFeedback(json: FeedBackSubmitionRequest?) = defaultDataSource.submitFeedback(json)

    fun getDailyScheduleStories(): LiveData<List<StoryModel?>?> {
        // Observers see no value until the IO read posts one. If getStoryModels throws, nothing is
        // posted and the exception is only recorded by the handler.
        val stories = MutableLiveData<List<StoryModel?>?>()
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            stories.postValue(
                localDataSource.getStoryModels()
            )
        }
        return stories

    }

    fun reportPost(postReportData: PostReportData): LiveData<*> {
        return defaultDataSource.reportPost(postReportData)
    }


    suspend fun getFeedbackDialogData() =
        defaultDataSource.getFeedbackDialogData()

    fun syncContacts(contacts: ContactSyncRequestModel): LiveData<ContactSyncResponseModel?> {
        val contactSyncTask = MutableLiveData<ContactSyncResponseModel?>()
        // A null contact list posts null and returns without touching the cache or the network, so
        // observers still receive a value.
        if (contacts.contacts == null) {
            contactSyncTask.postValue(null)
            return contactSyncTask
        }
        val errorHandler = CoroutineErrorHandler()
        CoroutineScope(
            Dispatchers.IO + errorHandler
        ).launch {
            // Reads the pairs stored by an earlier successful sync and compares each new pair
            // against them using equals on ContactPairData.
            val cachedPairs = localDataSource.getContactPairs()

            // only upload pairs that were not synced before
            val newPairs = ArrayList<ContactPairData>()
            // Example: the request holds A, B and C, and the cache holds B, so newPairs becomes A
            // and C. Duplicates inside the request that are not cached are all kept.
            for (pair in contacts.contacts!!) {
                if (!cachedPairs.contains(pair)) {
                    newPairs.add(pair)
                }
            }
            // This replaces the list on the caller's own request object, so after the call the
            // caller's contacts.contacts holds only the uncached pairs. The request is still sent
            // even when that list is empty.
            contacts.contacts = newPairs
            // A Retrofit service is created on every call against the base URL from
            // EventUrlBuilder, not taken from defaultDataSource.
            val apiClient = ApiClient.getInstance()
            val baseUrl = EventUrlBuilder.buildBaseUrl().toString()
            val retrofitbuilder = apiClient.createApi(baseUrl).create(
                NovelApiService::class.java
            )
            // The request is made inside the IO coroutine. If it throws, the handler records the
            // exception and contactSyncTask never gets a value.
            val response: Response<ContactSyncResponseModel> =
                retrofitbuilder.syncContacts(contacts)
            // On a successful response the new pairs are cached, so a later sync skips them, and the
            // stored result and the LiveData update are left to localDataSource.syncContacts. A null
            // body still posts null, so observers always get a value.
            if (response.isSuccessful) {
                // The pairs are saved before the body is checked, so a successful response with a
                // null body still marks them as synced.
                localDataSource.saveContactPairs(contacts.contacts)
                withContext(Dispatchers.IO) {
                    val model = response.body()
                    if (model != null) {
                        localDataSource.syncContacts(model, contactSyncTask)
                    } else {
                        contactSyncTask.postValue(null)
                    }
                }
            } else {
                // setValue must run on the main thread, so this path switches to Dispatchers.Main;
                // the other paths use postValue from IO.
                withContext(Dispatchers.Main) {
                    contactSyncTask.value = null
                }
            }
        }
        return contactSyncTask
    }

    suspend fun fetchWithToken(token: String?, link: String?) =
        defaultDataSource.fetchGiftEligibility(token, link)

    fun trackInstall(referral: String?) {
        defaultDataSource.trackInstall(referral)
    }

    fun fetchAuthorProfile(authorUid: String): LiveData<*> {
        return defaultDataSource.fetchGiftingModels(authorUid)
    }

    fun clearAllCache() {
        defaultDataSource.observeLibrary()
    }

    fun getPendingCount()
            : LiveData<*> =
        defaultDataSource.createFreeTrial()

    fun flushLocalChanges() {
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch { localDataSource.clearCache() }
    }

    suspend fun getInterstitialAd(adCode: String?) =
        defaultDataSource.getInterstitialAd(adCode)

    fun trackAppInstall(referralToken: String?) {
        defaultDataSource.trackAppInstall(referralToken)
    }

    /**
     * This follows the same pattern as the daily schedule read: the value arrives asynchronously and can
     * be null when nothing is stored.
     */
    fun getLastReadBookLive(): LiveData<OrderInfo?> {
        // Like the other LiveData reads here, a failure in getLastReadBook leaves the LiveData
        // without a value.
        val entries = MutableLiveData<OrderInfo?>()
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            entries.postValue(
                localDataSource.getLastReadBook()
            )
        }
        return entries
    }

    suspend fun sendReferralInvite(request: UserReferralInviteRequest?) =
        defaultDataSource.sendReferralInvite(request)

    fun getLatestSeqNo(bookId: String?): LiveData<Int?> {
        // bookId may be null and is forwarded unchanged, and so is a null result from
        // getLatestSeqNo.
        val count = MutableLiveData<Int?>()
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            count.postValue(
                localDataSource.getLatestSeqNo(bookId)
            )
        }
        return count
    }

    fun createOrder(
        orderId: String,
        state: String,
        txnToken: String
    ): MutableLiveData<*> {
        return defaultDataSource.updatePaymentStatus(orderId, state, txnToken)
    }

    /**
     * Unlike getLastReadBookLive, the caller suspends until the read finishes on IO and gets the
     * value directly. It reads the lastReadBook property rather than calling getLastReadBook.
     */
    suspend fun getLastReadBook(): OrderInfo? = withContext(Dispatchers.IO) {
        localDataSource.lastReadBook
    }

    fun createQuoteShare(
        quoteId: String,
        backgroundQuoteImageUrl: String,
        sharePlatform: String
    ): LiveData<*> {
        return defaultDataSource.updateQuote(quoteId, backgroundQuoteImageUrl, sharePlatform)
    }

    suspend fun fetchEligibleExternalAd(placementType: String?) =
        defaultDataSource.fetchEligibleExternalAd(placementType)

    fun getLibraryFeed(
        level: Int,
        contentType: String,
    ): LiveData<*> {
        // Connectivity is checked once, when the call is made, and a later change does not switch
        // the source. Example: contentType "Download" while online still takes the local branch
        // because the comparison ignores case.
        if (NetworkStatus.from(RadioLyApplication.getInstance()).isConnected() &&
            !contentType.equals(
                "download",
                ignoreCase = true
            )
        ) {
            return defaultDataSource.loadLibraryFeed(level, contentType)
        } else {
            // offline or downloads: build the feed from the locally stored shows
            val localFeed = MutableLiveData<LibraryFeedModel?>()
            // The list is filled inside the coroutine before either postValue, so the size passed
            // in matches the entities posted. With nothing stored, the feed is posted with an
            // empty list and a size of 0.
            val baseEntityList = ArrayList<BaseEntity<*>>()
            val handler = CoroutineErrorHandler()
            CoroutineScope(Dispatchers.IO + handler).launch {
                val cachedKeys = localDataSource.offlineShows

                // Each offline show becomes a BaseEntity of type "show" that wraps a StoryModel
                // built from its showMinModel.
                for (showKey in cachedKeys) {
                    baseEntityList.add(
                        BaseEntity(
                            "show",
                            StoryModel(showKey.showMinModel), ""
                        )
                    )
                }
                // The two branches build the same LibraryFeedModel except for the seventh
                // argument, which is false for downloads and true for the offline fallback.
                if (contentType.equals("download", ignoreCase = true)) {
                    localFeed.postValue(
                        LibraryFeedModel(
                            "",
                            "Offline Mode",
                            0,
                            "", baseEntityList, -1, false,
                            null, 0, "", baseEntityList.size, "", null
                        )
                    )
                } else {
                    localFeed.postValue(
                        LibraryFeedModel(
                            "",
                            "Offline Mode",
                            0,
                            "", baseEntityList, -1, true, null, 0, "",
                            baseEntityList.size, "", null
                        )
                    )
                }
            }
            return localFeed
        }
    }

    suspend fun fetchPagedFeed(page: Int, feedType: String?, seriesType: String?) =
        defaultDataSource.fetchFeed(page, feedType, seriesType)

    fun fetchLibraryHeader(): LiveData<*> {
        return defaultDataSource.fetchLibraryHeader()
    }

    /**
     * Callers using the local source directly bypass the IO scopes and error handler here and must
     * choose their own thread.
     */
    fun getLocalDataSource(): DataRepository {
        return localDataSource
    }

    fun refreshSession() {
        defaultDataSource.updateIpLocale()
    }

    fun getOrderDetails(orderId: String): LiveData<*> {
        return defaultDataSource.getOrderStatus(orderId)
    }

    suspend fun acknowledgeVideoWatch(
        request: WatchVideoAckRequest?,
        feedId: String?,
        screenName: String?
    ) =
        defaultDataSource.ackVideoWatch(request, feedId, screenName)

    fun getProfileShows(profileUid: String, page: Int): LiveData<*> {
        return defaultDataSource.fetchProfileLibraryFeed(profileUid, page)
    }

    suspend fun acknowledgeWatch(request: WatchVideoAckRequest?) =
        defaultDataSource.acknowledgeWatchVideo(request)

    fun getWatchHistory(): LiveData<*> {
        return defaultDataSource.loadUserData()
    }

    suspend fun acknowledgeAd(request: AdAcknowledgement?) =
        defaultDataSource.acknowledgeAd(request)

    fun getPendingNotifications(): LiveData<*> {
        return defaultDataSource.fetchPendingNotifications()
    }

    fun verifyPhoneNumber(
        mobileNumber: String,
        network: Network
    ): LiveData<*> {
        return defaultDataSource.loginWithMobile(mobileNumber, network)
    }

    fun getCountries(): LiveData<*> {
        return defaultDataSource.fetchRewardAdsForUser()
    }

    fun discoverAccount(
        network: Network
    ): LiveData<*> {
        return defaultDataSource.discoverAccount(network)
    }

    fun fetchContentReportingCategories(contentType: String?, contentId: String?): LiveData<*> {
        return defaultDataSource.fetchContentReportingCategories(contentType, contentId)
    }

    fun sendMessage(message: String): LiveData<*> {
        return defaultDataSource.cancelSubscription(message)
    }

    suspend fun fetchOfferDetails(unlockType: String?) =
        defaultDataSource.getWalletInfo(unlockType)

    fun clearSearchHistory() {
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch { localDataSource.clearSearchHistory() }
    }

    suspend fun fetchPagesFor(
        storyId: String?,
        pagesRequired: Int,
    ) = defaultDataSource.getGalriTia(
            storyId,
            pagesRequired)

    fun shareQuote(quoteShareModel: QuoteShareModel): LiveData<*> {
        return defaultDataSource.createQuote(quoteShareModel)
    }

    fun getShowFeed(
        showId: String,
        orderId: String?,
        topicName: String?,
        topicId: String,
        selectedAuthId: String?,
        chapterCount: Int,
        fetchCount: Int,
        entityType: String
    ): LiveData<*> {
        return defaultDataSource.getShowFeed(
            showId,
            orderId,
            topicName,
            topicId,
            selectedAuthId,
            chapterCount,
            fetchCount,
            entityType
        )
    }

    fun getAppConfig(): LiveData<*> {
        return defaultDataSource.fetchUserReferrals()
    }

    fun getTagContent(tagId: String, page: Int, apiType: String): LiveData<*> {
        return defaultDataSource.fetchTagFeed(tagId, page, apiType)
    }

    /**
     * The list is not copied here and is read later on the IO thread, so the caller should not
     * change it until the save has run.
     */
    fun saveShows(listOfShows: MutableList<StoryModel>) {
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            localDataSource.saveStories(listOfShows)
        }

    }

    fun getSearchHistory(): LiveData<UserSearchModel?> {
        val searchTask = MutableLiveData<UserSearchModel?>()
        val handler = CoroutineErrorHandler()
        CoroutineScope(Dispatchers.IO + handler).launch {
            // Null and empty history are treated alike: observers receive null instead of a
            // UserSearchModel with empty lists.
            val localData = localDataSource.searchHistory
            if (localData == null || localData.isEmpty()) {
                searchTask.postValue(null)
                return@launch
            }
            val users = ArrayList<SearchModel>()
            val shows = ArrayList<SearchModel>()
            val books = ArrayList<SearchModel>()
            // Both "story" and "show" go into shows, and an entity type matching none of the four
            // strings is dropped. The comparison is case-sensitive.
            for (model in localData) {
                if ("story" == model.entityType) {
                    shows.add(model)
                } else if ("book" == model.entityType) {
                    books.add(model)
                } else if ("user" == model.entityType) {
                    users.add(model)
                } else if ("show" == model.entityType) {
                    shows.add(model)
                }
            }

            val searchModel = UserSearchModel()
            searchModel.stories = shows
            // Shows are always placed first. Users go to position 2 only when there is more than
            // one show. Example: 2 shows gives users 2, while exactly 1 show gives users 1, the
            // same as shows.
            searchModel.showModulePosition = 1
            searchModel.users = users
            if (shows.size > 1) {
                searchModel.userModulePosition = 2
            } else {
                searchModel.userModulePosition = 1
            }
            searchModel.books = books

            // Books go to 3 when both shows and users are non-empty, to 2 when there are shows but
            // no users, and to 1 otherwise. Example: 1 show and 0 users gives 2. Example: 0 shows
            // and 3 users gives 1, the same position as users.
            if (shows.size > 0 && users.size > 0) {
                searchModel.bookModulePosition = 3
            } else if (shows.size > 0 || shows.size > 0) {
                searchModel.bookModulePosition = 2
            } else {
                searchModel.bookModulePosition = 1
            }

            searchTask.postValue(searchModel)
        }
        return searchTask
    }

    fun deleteUser(uid: String): MutableLiveData<*> {
        return defaultDataSource.deleteUser(uid)
    }

    fun loadPagedUsers(
        uid: String,
        action: String,
        page: Int
    ): LiveData<*> {
        return defaultDataSource.loadPagedUsers(uid, action, page)
    }

    fun getOrderTransaction(
        orderId: String,
        txnToken: String
    ): LiveData<*> {
        return defaultDataSource.getNetBanksList(orderId, txnToken)
    }

    suspend fun fetchTemplateBannerView(
        bookId: String?,
        chapterId: String?,
        templateId: String?,
        templateType: String?
    ) =
        defaultDataSource.fetchTemplateBannerView(bookId, chapterId, templateId, templateType)

    fun fetchExitRecommendationsByBook(
        bookId: String,
        sourcePage: String
    ): LiveData<*> {
        return defaultDataSource.fetchExitRecommendationsByBook(bookId, sourcePage)
    }

    fun fetchAppUpdateSheet(targetAppVersion: Int): LiveData<*> {
        return defaultDataSource.fetchAppUpdateSheet(targetAppVersion)
    }

    fun getPincodeInfo(pincode: String): LiveData<*> {
        return defaultDataSource.fetchPincodeDetails(pincode)
    }

    fun clearUserSession() {
        defaultDataSource.fetchAccountFlow()
    }

    fun fetchExitRecommendations(
        bookId: String,
        sourcePage: String
    ): LiveData<*> {
        return defaultDataSource.fetchExitRecommendations(bookId, sourcePage)
    }

    fun fetchTransaction(
        orderId: String,
        txnToken: String
    ): LiveData<*> {
        return defaultDataSource.fetchPaytmBalance(orderId, txnToken)
    }

    fun fetchExploreFeed(): LiveData<*> {
        return defaultDataSource.fetchExploreFeed()
    }

    fun initiatePayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        channelCode: String
    ): LiveData<*> {
        return defaultDataSource.processNetBankingPayment(orderId, txnToken, paymentMode, channelCode)
    }

    fun getInstallDeeplink(): LiveData<*> {
        return defaultDataSource.getInstallDeeplink()
    }

    fun getPaymentOptions(
        orderId: String,
        txnToken: String,
        paymentMode: String
    ): MutableLiveData<*> {
        return defaultDataSource.startUpiPayment(orderId, txnToken, paymentMode)

    }

    suspend fun fetchLaunchConfig() = defaultDataSource.fetchLaunchConfig()

    fun requestVpaPayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        vpaId: String
    ): LiveData<*> {
        return defaultDataSource.startUpiCollectPayment(orderId, txnToken, paymentMode, vpaId)

    }

    fun getQueryResults(query: String): LiveData<*> {
        return defaultDataSource.searchByQuery(query)
    }

    fun getOrderStatusLive(orderId: String, txnToken: String): LiveData<*> {
        return defaultDataSource.startWalletPayment(orderId, txnToken)
    }

    /**
     * All twelve arguments are passed positionally in the same order, so reordering the parameters
     * of either method must be mirrored here, above all the adjacent String? ones, which the
     * compiler cannot tell apart.
     */
    fun startSubscription(
        productId: String?,
        planId: String,
        price: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        requestCode: String?,
        requestId: String?,
        billingAddressModel: BillingAddressModel?,
        igPageId: String?,
        algoName: String?,
        autoRenew: Boolean?
    ): LiveData<*> {
        return defaultDataSource.requestPaymentOrder(
            productId,
            planId,
            price,
            preferredGateway,
            currencyCode,
            postalCode,
            requestCode,
            requestId,
            billingAddressModel,
            igPageId,
            algoName,
            autoRenew
        )
    }

    fun sendOtpRequest(
        orderId: String,
        txnToken: String,
        mobileNumber: String
    ): LiveData<*> {
        return defaultDataSource.startSendOtp(orderId, txnToken, mobileNumber)
    }

    /**
     * Takes the same arguments as startSubscription plus ucbData, which is passed last, and
     * returns the MutableLiveData from requestPaymentGatewayToken.
     */
    fun startSubscriptionWithUcb(
        productId: String?,
        planId: String,
        price: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        requestCode: String?,
        requestId: String?,
        billingAddressModel: BillingAddressModel?,
        igPageId: String?,
        algoName: String?,
        autoRenew: Boolean?,
        ucbData: UCBData
    ): MutableLiveData<*> {
        return defaultDataSource.requestPaymentGatewayToken(
            productId,
            planId,
            price,
            preferredGateway,
            currencyCode,
            postalCode,
            requestCode,
            requestId,
            billingAddressModel,
            igPageId,
            algoName,
            autoRenew,
            ucbData
                )
    }

    /**
     * amount, status, transaction id, mode and the credit flag are all nullable and are forwarded
     * without checks, so null handling is left to fetchPaymentConfig.
     */
    fun updatePaymentStatus(
        orderId: String,
        amount: Int?,
        paymentStatus: String?,
        transactionId: String?,
        paymentMode: String?,
        isCreditMissing: Boolean?
    ): MutableLiveData<*> {
        return defaultDataSource.fetchPaymentConfig(
            orderId,
            amount,
            paymentStatus,
            transactionId,
            paymentMode,
            isCreditMissing
        )
    }

    fun getPlanPrice(
        planId: String,
        price: Double,
        featureName: String?,
        autoRenew: Boolean,
        paymentStatus: String?
    ): MutableLiveData<*> {
        return defaultDataSource.fetchPlanLiveData(
            planId,
            price,
            featureName,
            autoRenew,
            paymentStatus
                )
    }

    fun submitOtp(
        orderId: String,
        txnToken: String,
        otp: String
    ): LiveData<*> {
        return defaultDataSource.validateOtp(orderId, txnToken, otp)
    }

    fun fetchQuoteMeta(
        bookId: String
    ): LiveData<*> {
        return defaultDataSource.fetchQuoteMeta(bookId)
    }

    fun submitUpi(orderId: String, txnToken: String, vpaId: String): LiveData<*> {
        return defaultDataSource.validatePaytmVpa(orderId, txnToken, vpaId)
    }

    /**
     * The caller supplies the LiveData that receives the result, so no new LiveData is created or
     * returned here.
     */
    fun applyAuthConfig(updateLiveData: MutableLiveData<Any?>) {
        defaultDataSource.applyAuthConfig(updateLiveData)
    }

    fun requestLoginOtp(
        phoneNumber: String,
        countryCode: String,
        channel: String?
    ): LiveData<*> {
        return defaultDataSource.requestOtp(phoneNumber, countryCode, channel)
    }

    fun searchBooks(query: String): LiveData<*> {
        return defaultDataSource.searchBooks(query)
    }

    fun verifyLoginOtp(phoneNumber: String, otp: String): LiveData<*> {
        return defaultDataSource.verifyOtp(phoneNumber, otp)
    }

    fun getProfileFeed(page: Int, profileUid: String): LiveData<*> {
        return defaultDataSource.fetchProfile(page, profileUid)
    }

    /**
     * The arguments are forwarded in order, with null always supplied as the final postUserAction
     * argument on this path. Nothing is returned, so the caller cannot see whether the action was
     * posted.
     */
    fun logAction(
        entityId: String,
        entityType: String,
        position: Int,
        status: String,
        actionDetails: String,
        algoName: String,
        moduleId: String,
        moduleName: String,
    ) {
        defaultDataSource.postUserAction(
            entityId,
            entityType,
            position,
            status,
            actionDetails,
            algoName,
            moduleId,
            moduleName,
            null
        )
    }

    /**
     * The element is registered under the CoroutineExceptionHandler key, which is how launch finds
     * it in the context. It is stateless, so each method creating its own instance has the same
     * effect.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        /**
         * Runs only for exceptions that escape a launch in these scopes. The exception is wrapped
         * with the tag "DefaultDataRepository" and recorded, not rethrown, so the coroutine ends
         * and any LiveData it was going to fill keeps its earlier value, or none.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(
                CoroutinesIOException("DefaultDataRepository", exception)
            )
        }
    }

}
