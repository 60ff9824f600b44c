/*
 * Gives screens one entry point to the data layer. Nearly every method forwards its arguments
 * unchanged to one method of the injected DefaultDataRepository and returns that call's result,
 * and the suspend methods stay suspend. A few methods do more. logEntityEvent raises two
 * cache-invalidation flags before logging. trackEntities turns entities into CommentLikeState
 * records. loadLiveData creates the LiveData that the repository fills. getReaderScreenExtras
 * wraps a fetchLibrary response. The class holds no state beyond the repository reference, so its
 * methods need no call order.
 */
package com.prinelix.novel.app.shared.domain.usecases

import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.ContactSyncRequestModel
import com.prinelix.novel.app.models.FeedBackSubmitionRequest
import com.prinelix.novel.app.models.PendingNotificationModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.ReaderScreenExtras
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.QuoteShareModel
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.ads.AdAcknowledgement
import app.model2.CommentLikeState
import app.repository2.DefaultDataRepository

/**
 * The repository given here is the only field and is shared by every call; nothing is cached or
 * guarded between calls.
 */
class DefaultDataUseCase (private val defaultDataRepository: DefaultDataRepository): BaseUseCase() {


    /**
     * Logs one user action on an entity by setting two flags and then handing every argument, in
     * order, to logAction. sendFeedback reaches here with its actionType as position, its source
     * as actionDetails, an empty algoName and its screenName as moduleId.
     */
    fun logEntityEvent(
        entityId: String,
        entityType: String,
        position: Int,
        status: String,
        actionDetails: String = "",
        algoName: String,
        moduleId: String,
        moduleName: String,
    ) {
        // Both flags are set to true on every call, before the repository is asked to log
        // anything, and nothing in this class sets them back to false.
        CommonLib.setCacheInvalidationRequired(true)
        RadioLyApplication.appInstance.canNetworkRequestWithCacheInvalidationSet = true
        // actionDetails is an empty string when the caller leaves it out, and that empty value is
        // forwarded as it is.
        defaultDataRepository.logAction(
            entityId,
            entityType,
            position,
            status,
            actionDetails,
            algoName,
            moduleId,
            moduleName
        )
    }

    /**
     * The reader's feedback on an entity (interested / not interested), sent as a user action;
     * the source goes as the action's details and the screen in the module id.
     */
    fun sendFeedback(
        entityId: String,
        entityType: String,
        actionType: Int,
        status: String,
        screenName: String,
        moduleName: String,
        source: String
    ) = logEntityEvent(entityId, entityType, actionType, status, source, "", screenName, moduleName)

    /** The personalised notifications waiting for this user (content_api/personalised_notification). */
    @Suppress("UNCHECKED_CAST")
    fun getPendingNotifications() =
        defaultDataRepository.getPendingNotifications() as LiveData<PendingNotificationModel?>

    /**
     * The book's details (with stats, author and algo name), not a chapter list, so the result
     * type follows that repository method.
     */
    suspend fun loadBookDetailsById(bookId: String?) =
        defaultDataRepository.loadBookDetailsById(bookId)

    /**
     * All eight arguments go to getShowFeed in the same order; the nullable ones pass through as
     * null, with no defaults filled in here.
     */
    fun getShowStories(
        showId: String,
        actionType: String?,
        tabName: String?,
        topicId: String,
        sourceType: String?,
        sessionCount: Int,
        currentPage: Int,
        entityType: String
    ) =
        defaultDataRepository.getShowFeed(showId, actionType, tabName, topicId, sourceType, sessionCount, currentPage, entityType)

    /**
     * The query is passed as given, so an empty or blank query is not filtered at this level.
     */
    fun searchUsers(query: String) =
        defaultDataRepository.searchUsers(query)

    /**
     * page is forwarded unchanged; any first-page number or bounds check is left to the
     * repository.
     */
    fun getProfileShows(profileUid: String, page: Int) =
        defaultDataRepository.getProfileShows(profileUid, page)



    /**
     * The Android Network object is passed along so the repository can use that network; no
     * connectivity check happens here.
     */
    fun discoverAccount(network: Network) =
        defaultDataRepository.discoverAccount(network)

    /**
     * Calls fetchExitRecommendationsByBook, which is a separate repository method from the
     * fetchExitRecommendations that the method of that name uses, though both take the same bookId
     * and sourcePage.
     */
    fun fetchExitRecommendationsByBook(bookId: String, sourcePage: String) =
        defaultDataRepository.fetchExitRecommendationsByBook(bookId, sourcePage)


    /**
     * Suspends until the repository call returns; a null request is forwarded rather than
     * rejected.
     */
    suspend fun acknowledgeWatch(watchVideoAckRequest: WatchVideoAckRequest?) =
        defaultDataRepository.acknowledgeWatch(watchVideoAckRequest)


    /**
     * Same pattern as acknowledgeWatch, for an ad acknowledgement that may also be null.
     */
    suspend fun acknowledgeAd(adAck: AdAcknowledgement?) =
        defaultDataRepository.acknowledgeAd(adAck)

    /**
     * Delegates to getChapterAccess in the order authorId, chapterId, bookId, adCount; adCount
     * gets no range check here.
     */
    fun fetchBookStatus(authorId: String, chapterId: String, bookId: String, adCount: Int) =
        defaultDataRepository.getChapterAccess(authorId, chapterId, bookId, adCount)

    /**
     * Returns whatever the repository's getWatchHistory returns.
     */
    fun getLibraryBooks() =
        defaultDataRepository.getWatchHistory()

    /**
     * The same pending notifications as getPendingNotifications, without the cast.
     */
    fun getPendingNotificationsUntyped() =
        defaultDataRepository.getPendingNotifications()

    /**
     * Delegates to fetchPagedFeed; pageType and screenName may be null and are forwarded as null.
     */
    suspend fun fetchFeedPage(pageNumber: Int, pageType: String?, screenName: String?) =
        defaultDataRepository.fetchPagedFeed(pageNumber, pageType, screenName)

    /**
     * Hands the model to saveSearchResult as the same object, not a copy.
     */
    fun saveSearch(searchModel: SearchModel) =
        defaultDataRepository.saveSearchResult(searchModel)

    fun getTopicEntities(topicId: String, entityType: String) =
        defaultDataRepository.getTopicEntities(topicId, entityType)

    /**
     * trackInstall and trackAppInstall call two different repository methods (trackInstall and
     * trackAppInstall), each with a nullable referral value.
     */
    fun trackInstall(referral: String?) =
        defaultDataRepository.trackInstall(referral)

    /**
     * A null bookId is forwarded; what comes back for it depends on the repository.
     */
    fun getLatestSeqNo(bookId: String?) =
        defaultDataRepository.getLatestSeqNo(bookId)

    /**
     * The caller's MutableList is passed by reference to saveShows, so changes made to it later
     * are the same list the repository holds.
     */
    fun saveShowsToLibrary(listOfShows: MutableList<StoryModel>) =
        defaultDataRepository.saveShows(listOfShows)

    fun shareQuote(quoteShareModel: QuoteShareModel) =
        defaultDataRepository.shareQuote(quoteShareModel)

    fun getInstallDeeplink() =
        defaultDataRepository.getInstallDeeplink()

    fun requestBureauAccess() =
        defaultDataRepository.requestBureauAccess()

    /**
     * adCode may be null and is forwarded without a default.
     */
    suspend fun getInterstitialAd(adCode: String?) =
        defaultDataRepository.getInterstitialAd(adCode)

    fun fetchExitRecommendations(bookId: String, sourcePage: String) =
        defaultDataRepository.fetchExitRecommendations(bookId, sourcePage)


    suspend fun submitFeedback(feedBackSubmitionRequest: FeedBackSubmitionRequest?) =
        defaultDataRepository.submitFeedback(feedBackSubmitionRequest)

    /**
     * The saved search history, grouped into stories, books and users.
     */
    fun getSearchHistory() =
        defaultDataRepository.getSearchHistory()

    /**
     * Delegates to getLibraryFeed with actionType first, then contentType.
     */
    fun getContentList(actionType: Int, contentType: String) =
        defaultDataRepository.getLibraryFeed(actionType, contentType)

    /**
     * Returns the result of the repository's getCountries.
     */
    fun getSubscriptions() =
        defaultDataRepository.getCountries()

    fun getOrderDetails(orderId: String) =
        defaultDataRepository.getOrderDetails(orderId)


    fun getTagStories(tagId: String, actionType: Int, apiType: String) =
        defaultDataRepository.getTagContent(tagId, actionType, apiType)

    /**
     * Calls getPaymentOptions. The repository's initiatePayment is reached through startPayment
     * instead.
     */
    fun initiatePayment(orderId: String, state: String, txnToken: String) =
        defaultDataRepository.getPaymentOptions(orderId, state, txnToken)

    /**
     * The book read last, as reader_book stores it.
     */
    fun getLastReadBookLive() =
        defaultDataRepository.getLastReadBookLive()


    /**
     * The header of the user's library.
     */
    fun fetchLibraryHeader() =
        defaultDataRepository.fetchLibraryHeader()

    /**
     * Delegates to createQuoteShare with quoteId, image URL and platform in the same order.
     */
    fun getShareQuote(
        quoteId: String,
        backgroundQuoteImageUrl: String,
        sharePlatform: String
    ) =
        defaultDataRepository.createQuoteShare(quoteId, backgroundQuoteImageUrl, sharePlatform)

    fun getAuthorProfile(authorUid: String) =
        defaultDataRepository.fetchAuthorProfile(authorUid)

    fun fetchContentReportingCategories(contentType: String?, contentId: String?) =
        defaultDataRepository.fetchContentReportingCategories(contentType, contentId)

    /**
     * Returns what getFeedPages returns.
     */
    fun getFeatured() =
        defaultDataRepository.getFeedPages()

    /**
     * Delegates to getOrderStatusLive, which takes the same order id and transaction token as the
     * other order calls.
     */
    fun getOrderStatus(orderId: String, txnToken: String) =
        defaultDataRepository.getOrderStatusLive(orderId, txnToken)

    fun getDailyScheduleStories() =
        defaultDataRepository.getDailyScheduleStories()

    /**
     * bookId is an Int here and goes first to getProfileFeed, followed by profileUid.
     */
    fun getEpisodesByPage(bookId: Int, profileUid: String) =
        defaultDataRepository.getProfileFeed(bookId, profileUid)

    suspend fun fetchLaunchConfig() =
        defaultDataRepository.fetchLaunchConfig()

    /**
     * Delegates to saveReadingProgress. chapterTitle and seqNo must be non-null, while the ids and
     * module fields may be null and pass through as null.
     */
    fun saveChapterProgress(
        bookId: String?,
        chapterId: String?,
        chapterTitle: String,
        seqNo: Int,
        algoName: String?,
        moduleId: String?,
        moduleName: String?
    ) =
        defaultDataRepository.saveReadingProgress(bookId, chapterId, chapterTitle, seqNo, algoName, moduleId, moduleName)

    /**
     * Delegates to fetchWithToken. getReaderScreenExtras calls body() on this result through a
     * safe call, so a null result gives a null body there.
     */
    suspend fun fetchLibrary(resourceId: String?, platform: String?) =
        defaultDataRepository.fetchWithToken(resourceId, platform)

    /**
     * The reader's extras for a chapter: whether the book's author (creditId) can be gifted on the
     * book (showId); the flow, coupon and episode values ask for no invite template.
     */
    suspend fun getReaderScreenExtras(
        creditId: String?,
        showId: String?,
        isPositiveFlow: Boolean,
        couponExpiryTimeOffset: String?,
        valueType: String?,
        absoluteEpisodeNumbers: String?
    ) = ReaderScreenExtras(fetchLibrary(creditId, showId)?.body(), null)

    /**
     * Removes one saved entry by its entityId; deleteSearchHistory clears the whole history
     * through a different repository method.
     */
    fun deleteSearchHistoryEntry(entityId: String) =
        defaultDataRepository.deleteSearchHistoryEntry(entityId)

    fun trackAppInstall(referralToken: String?) =
        defaultDataRepository.trackAppInstall(referralToken)

    /**
     * Delegates to getPincodeInfo with the pincode string as given.
     */
    fun getPincodeDetails(pincode: String) =
        defaultDataRepository.getPincodeInfo(pincode)


    suspend fun fetchEligibleBannerAd(placementType: String?) =
        defaultDataRepository.fetchEligibleBannerAd(placementType)

    /**
     * Delegates to updatePaymentStatus. Every argument except orderId may be null, including the
     * Boolean action.
     */
    fun applyCoupon(orderId: String, amount: Int?, couponCodeId: String?, code: String?, cornerIcon: String?, action: Boolean?) =
        defaultDataRepository.updatePaymentStatus(orderId, amount, couponCodeId, code, cornerIcon, action)

    suspend fun fetchTemplateBannerView(
        bookId: String?,
        chapterId: String?,
        templateId: String?,
        templateType: String?
    ) =
        defaultDataRepository.fetchTemplateBannerView(bookId,chapterId, templateId, templateType)

    /**
     * Delegates to fetchPagesFor, which takes a nullable contentId and a page number.
     */
    suspend fun fetchEpisodeList(contentId: String?, page: Int) =
        defaultDataRepository.fetchPagesFor(contentId, page)

    /**
     * Returns what getPendingCount returns.
     */
    fun getUserData() =
        defaultDataRepository.getPendingCount()

    fun submitBillingAddress(
        orderId: String,
        addressLine1: String,
        addressLine2: String,
        pincode: String,
        city: String,
        state: String
    ) = defaultDataRepository.updateAddress(orderId, addressLine1, addressLine2, pincode, city, state)

    /**
     * Starts a phone login by calling requestLoginOtp; verifyPhoneOtp completes that flow with
     * verifyLoginOtp.
     */
    fun sendPhoneOtp(
        phoneNumber: String,
        countryCode: String,
        purpose: String?
    ) =
        defaultDataRepository.requestLoginOtp(phoneNumber, countryCode, purpose)

    /**
     * Sends the OTP for a payment order to submitOtp; it is a different flow from the phone login
     * OTP.
     */
    fun verifyOtp(
        orderId: String,
        txnToken: String,
        otp: String
    ) = defaultDataRepository.submitOtp(orderId, txnToken, otp)

    fun verifyPhoneOtp(
        phoneNumber: String,
        otp: String
    ) =
        defaultDataRepository.verifyLoginOtp(phoneNumber, otp)

    /**
     * Delegates to verifyPhoneNumber and passes along the chosen Network, as discoverAccount does.
     */
    fun requestMobileOtp(mobileNumber: String, network: Network) =
        defaultDataRepository.verifyPhoneNumber(mobileNumber, network)

    fun searchBooks(query: String) =
        defaultDataRepository.searchBooks(query)

    /**
     * Delegates to getQueryResults; searchUsers and searchBooks each call their own repository
     * method.
     */
    fun searchShows(query: String) =
        defaultDataRepository.getQueryResults(query)

    fun fetchQuoteMeta(bookId: String) =
        defaultDataRepository.fetchQuoteMeta(bookId)

    fun fetchExploreFeed() =
        defaultDataRepository.fetchExploreFeed()

    /**
     * Same as acknowledgeWatch but also forwards an entity type and a URL, both of which may be
     * null.
     */
    suspend fun acknowledgeVideoWatch(watchVideoAckRequest: WatchVideoAckRequest?, entityType: String?, url: String?)=
        defaultDataRepository.acknowledgeVideoWatch(watchVideoAckRequest, entityType, url)

    /**
     * Clears the saved search history; no session or cache clearing happens in this method.
     */
    fun deleteSearchHistory() =
        defaultDataRepository.clearSearchHistory()

    fun sendMessage(message: String) =
        defaultDataRepository.sendMessage(message)

    /**
     * Returns what fetchOfferDetails returns for a nullable bookId.
     */
    suspend fun fetchSeriesPreview(bookId: String?) =
        defaultDataRepository.fetchOfferDetails(bookId)

    fun loadPagedUsers(uid: String, action: String, page: Int) =
        defaultDataRepository.loadPagedUsers(uid, action, page)

    /**
     * Asks for an order OTP to be sent to mobileNumber; verifyOtp later submits the code for the
     * same orderId and txnToken.
     */
    fun sendOtpForOrder(
        orderId: String,
        txnToken: String,
        mobileNumber: String
    ) =
        defaultDataRepository.sendOtpRequest(orderId, txnToken, mobileNumber)

    /**
     * Delegates to fetchTransaction with the order id and transaction token.
     */
    fun cancelOrder(orderId: String, txnToken: String) =
        defaultDataRepository.fetchTransaction(orderId, txnToken)

    fun fetchAppUpdateSheet(targetAppVersion: Int) =
        defaultDataRepository.fetchAppUpdateSheet(targetAppVersion)

    /**
     * Returns what getAppConfig returns.
     */
    fun getCategories() =
        defaultDataRepository.getAppConfig()

    // The repository fills the returned live data.
    fun loadLiveData(): MutableLiveData<Any?> {
        // A new LiveData is created on every call, so two callers never share one. It holds no
        // value until the repository sets one.
        val liveData = MutableLiveData<Any?>()
        // The repository gets the LiveData before it is returned. Observers should not expect a
        // value right away, since applyAuthConfig decides when to set it.
        defaultDataRepository.applyAuthConfig(liveData)
        return liveData
    }

    fun deleteUser(uid: String) =
        defaultDataRepository.deleteUser(uid)

    /**
     * Builds one CommentLikeState for each entity that is non-null and has non-null data, then
     * saves all of them in a single repository call. A null list, or a list of only nulls, still
     * reaches saveActionEntities, with no arguments.
     */
    fun trackEntities(actionEntities: List<BaseEntity<*>?>?) {
        val entities = mutableListOf<CommentLikeState>()
        actionEntities?.forEach {
            if (it != null && it.data != null) {
                // Any data that is not a BookModel is cast to StoryModel, so callers must pass
                // only these two types. For example, a BookModel with bookId "b1" and a StoryModel
                // with showId "s1" give two records, (3, "b1") and (3, "s1").
                entities.add(
                    when (it.data) {
                        is BookModel -> CommentLikeState(3, (it.data as BookModel).bookId)
                        else -> CommentLikeState(3, (it.data as StoryModel).showId)
                    }
                )
            }
        }
        // The spread operator turns the list into varargs, so an empty list still makes the call.
        defaultDataRepository.saveActionEntities(*entities.toTypedArray())
    }

    /**
     * The JsonObject is forwarded as it is; a null body is not replaced here.
     */
    suspend fun submitJsonBody(requestBody: JsonObject?) =
        defaultDataRepository.submitJsonBody(requestBody)

    fun getUserComments(uid: String) =
        defaultDataRepository.getUserComments(uid)

    fun syncContacts(contactSyncRequestModel: ContactSyncRequestModel) =
        defaultDataRepository.syncContacts(contactSyncRequestModel)

    /**
     * The chapter is fetched by the full URL the caller passes, with no base path added here.
     */
    fun fetchChapter(url: String) =
        defaultDataRepository.fetchChapter(url)

    suspend fun sendReferralInvite(referralInviteRequest: UserReferralInviteRequest?) =
        defaultDataRepository.sendReferralInvite(referralInviteRequest)

    fun reportPost(postReportData: PostReportData) =
        defaultDataRepository.reportPost(postReportData)

    fun reportPostRecord(postRecordReportData: PostRecordReportData) =
        defaultDataRepository.reportPostRecord(postRecordReportData)

    suspend fun fetchContinueWritingDetails() =
        defaultDataRepository.fetchContinueWritingDetails()

    /**
     * Passes all twelve arguments to startSubscription in the same order. createUcbSubscription
     * does the same and adds ucbData at the end.
     */
    fun createSubscription(
        cameraStream: String?,
        planId: String,
        amount: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        currentStats: String?,
        elements: String?,
        paymentSession: BillingAddressModel?,
        screen: String?,
        historyTag: String?,
        includeStats: Boolean?
    ) =
        defaultDataRepository.startSubscription(cameraStream, planId, amount, preferredGateway, currencyCode, postalCode, currentStats, elements, paymentSession, screen, historyTag, includeStats)

    /**
     * Delegates to refreshSession.
     */
    fun resetSession() =
        defaultDataRepository.refreshSession()

    fun startPayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        channelCode: String
    ) =
        defaultDataRepository.initiatePayment(orderId, txnToken, paymentMode, channelCode)

    /**
     * Calls clearUserSession, the same repository method that syncOnStartup calls, so the two
     * methods do the same work.
     */
    fun clearSearchHistory() =
        defaultDataRepository.clearUserSession()

    /**
     * Calls clearAllCache, the same repository method that unlockDailySchedule calls.
     */
    fun clearCache() =
        defaultDataRepository.clearAllCache()

    /** Loads the app's auth config; the LiveData is told when the request is over. */
    fun getStartupStatus() = loadLiveData()

    /** Reads whether the user is unlocked. */
    fun syncOnStartup() = defaultDataRepository.clearUserSession()

    /** Marks the user unlocked on the server, for the daily schedule unlock. */
    fun unlockDailySchedule() = defaultDataRepository.clearAllCache()

    /**
     * The three Boolean flags go to the repository's loadBookDetails in the same order; swapping
     * two of them would not be caught, since all are Boolean.
     */
    fun loadBookDetails(
        bookId: String,
        isDirectPlay: Boolean,
        isCardDetails: Boolean,
        withAlgoName: Boolean
    ) =
        defaultDataRepository.loadBookDetails(bookId, isDirectPlay, isCardDetails, withAlgoName)


    /**
     * Delegates to requestVpaPayment with the VPA id last; verifyUpiVpa sends a VPA id for the
     * same order through submitUpi.
     */
    fun startUpiPayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        vpaId: String
    ) =
        defaultDataRepository.requestVpaPayment(orderId, txnToken, paymentMode, vpaId)

    /**
     * Returns what flushLocalChanges returns.
     */
    fun refreshData() =
        defaultDataRepository.flushLocalChanges()

    fun fetchOrderTransaction(orderId: String, txnToken: String) =
        defaultDataRepository.getOrderTransaction(orderId, txnToken)

    fun verifyUpiVpa(orderId: String, txnToken: String, vpaId: String) =
        defaultDataRepository.submitUpi(orderId, txnToken, vpaId)

    /**
     * Delegates to getPlanPrice. The Double named paymentType is its second argument, and the
     * campaign id may be null.
     */
    fun createWalletOrder(
        planId: String,
        paymentType: Double,
        gatewayName: String?,
        packType: Boolean,
        campaignId: String?
    ) =
        defaultDataRepository.getPlanPrice(planId, paymentType, gatewayName, packType, campaignId)

    /**
     * Same arguments as createSubscription plus a required UCBData, all sent to
     * startSubscriptionWithUcb in order.
     */
    fun createUcbSubscription(
        cameraStream: String?,
        planId: String,
        amount: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        currentStats: String?,
        elements: String?,
        paymentSession: BillingAddressModel?,
        screen: String?,
        historyTag: String?,
        includeStats: Boolean?,
        ucbData: UCBData
    ) =
        defaultDataRepository.startSubscriptionWithUcb(cameraStream, planId, amount, preferredGateway, currencyCode, postalCode, currentStats, elements, paymentSession, screen, historyTag, includeStats, ucbData)


    /**
     * The device id may be null and is forwarded as null.
     */
    suspend fun fetchAppsFlyerGcd(appsFlyerDeviceId: String?) =
        defaultDataRepository.fetchAppsFlyerGcd(appsFlyerDeviceId)

    /**
     * Same shape as fetchEligibleBannerAd, but calls fetchEligibleExternalAd for the placement
     * type.
     */
    suspend fun fetchEligibleExternalAd(placementType: String?) =
        defaultDataRepository.fetchEligibleExternalAd(placementType)

    /**
     * The book read last, as reader_book stores it.
     */
    suspend fun getLastReadBook() =
        defaultDataRepository.getLastReadBook()

    suspend fun getFeedbackDialogData() =
        defaultDataRepository.getFeedbackDialogData()


    /**
     * Delegates to createOrder with the order id, transaction token and payment mode in that
     * order.
     */
    fun processPayment(orderId: String, txnToken: String, paymentMode: String) =
        defaultDataRepository.createOrder(orderId, txnToken, paymentMode)


}
