/*
 * Wraps the app's backend calls in one repository. Each method builds a Retrofit NovelApiService
 * for one of several hosts and turns the outcome into something a caller can consume. Suspend
 * methods return a body or response, or null after recording the failure in Crashlytics. LiveData
 * methods launch the request through ApiRequests or ApiRequestExecutor and later post a body, the
 * raw response, null or false. The rest send a request and return its Job or nothing. Some calls
 * write shared state into the application object and CommonLib, such as auth settings, IP locale
 * and the bureau request id, and later code reads it back.
 */
package app.repository

import android.net.Network
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.identity.AppIdentifier
import app.network.ApiClient
import app.network.EventUrlBuilder
import app.network.NovelApiService
import app.network.api.ApiRequests
import app.nudge.JsonUtils
import app.ui.ApiRequestExecutor
import app.ui.LiveDataUtils
import app.util.NetworkStatus
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.ads.model.RvStreaksResponseWrapper
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.gallelio.model.ContinueWritingResponse
import com.prinelix.novel.app.gallelio.model.GalriTiaResponse
import com.prinelix.novel.app.models.FeedBackSubmitionRequest
import com.prinelix.novel.app.models.IpLocaleModel
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.models.PaginatedUserModelWrapper
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.payments.models.CancelSubscriptionPostBody
import com.prinelix.novel.app.payments.models.CreateQuoteRequestBody
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenRequest
import com.prinelix.novel.app.payments.models.PaymentUpdateOrderStatusRequestBody
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestBody
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestHead
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestBody
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestHead
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestBody
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestHead
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestBody
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestHead
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestWrapper
import com.prinelix.novel.app.payments.models.ProcessTransactionCODPostRequestBody
import com.prinelix.novel.app.payments.models.UpdateQuoteRequestBody
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.app.wallet.model.CashbackTxnRequest
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.FreeCoinRequest
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.ChapterModelWrapper
import com.prinelix.novel.model.DeviceMetaDataUpdateModel
import com.prinelix.novel.model.ExitRecommendationData
import com.prinelix.novel.model.InstallDeeplinkResponseWrapper
import com.prinelix.novel.model.InstallTrackingModel
import com.prinelix.novel.model.InterstitialAdResponse
import com.prinelix.novel.model.LibraryHeaderModel
import com.prinelix.novel.model.NotificationConfigurationModel
import com.prinelix.novel.model.OnboardingScreensModel
import com.prinelix.novel.model.PlivoVerifyOtpRequestModel
import com.prinelix.novel.model.PostActionModel
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.QuoteShareModel
import com.prinelix.novel.model.SendGiftSuccessRequest
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.model.UpdateInstallTrackingModel
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.SearchModel
import com.prinelix.novel.model.UserSearchModel
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.ads.AdAcknowledgement
import com.prinelix.novel.network.model.ApiCallFailException
import com.radio.prinelix.network.exceptions.ApiCallFailNoInternetException
import config.ApiConfig
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bridge.ActionTypeMapper
import retrofit2.Response

class AppRepository : BaseRepository() {

    /**
     * The three dispatchers are kept as fields so every callback in the class switches context
     * through the same values. Handlers that assign LiveData.value directly switch to
     * mainDispatcher, because that assignment must run on the main thread. Handlers that only call
     * postValue may run on any of the three.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Builds a service for the base URL that EventUrlBuilder produces at the moment of the call.
     * Most methods here go through this builder, so a change to that URL reaches every request
     * made after it.
     */
    private fun createDefaultApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi(EventUrlBuilder.buildBaseUrl().toString())
            .create(NovelApiService::class.java)

    /**
     * Unlike the other builders, which use createApi, this one goes through createApiWithoutCache.
     */
    private fun createIpApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApiWithoutCache("http://ip-api.com")
            .create(NovelApiService::class.java)

    // Requests go through the given network instead of the default route.
    private fun createBureauApi(network: Network): NovelApiService =
        ApiClient
            .getInstance()
            .createApiForNetwork("https://api.bureau.id", network)
            .create(NovelApiService::class.java)

    /**
     * The merchant transaction calls go to this host with the merchant id from UserPrefs: balance,
     * net banking, UPI, UPI collect, wallet, OTP send and validate, and VPA validation. Order,
     * token, status and bank-list calls use the default API instead.
     */
    private fun createPaymentApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi(EventUrlBuilder.buildPaymentUrl().toString())
            .create(NovelApiService::class.java)

    /**
     * Only fetchPincodeDetails uses this builder. It adds the relative path "pincode/<code>" to
     * this host.
     */
    private fun createPincodeApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi("https://api.postalpincode.in")
            .create(NovelApiService::class.java)

    /**
     * Takes its base from ApiConfig.baseUrl() rather than EventUrlBuilder. The two
     * exit-recommendation calls, the tag feed and the explore feed are sent here.
     */
    private fun createMainApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi(ApiConfig.baseUrl())
            .create(NovelApiService::class.java)

    /**
     * Exception and Throwable are caught separately but handled the same way: print the stack
     * trace, record the failure in Crashlytics and return null. The second catch also takes
     * Errors, which are not Exceptions. A null result therefore means the call threw, or that the
     * service itself produced null.
     */
    suspend fun fetchCoinPurchaseHistory(page: Int): BaseResponse<*>? {
        return try {
            createDefaultApi().getCoinPurchaseHistory(page)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Follows the same catch-and-null pattern. The result is typed Any?, so callers must cast it.
     * The coin count, coupon code and page name are forwarded as given, nulls included.
     */
    suspend fun fetchCoinPlans(
        coinsRequired: Int?,
        couponCode: String?,
        pageName: String?
    ): Any? {
        return try {
            createDefaultApi().getCoinsPlans(coinsRequired, couponCode, pageName)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Returns the LiveData at once; its value arrives only when the request ends. When address is
     * null, every billing field in the token request becomes null, and the other arguments are
     * copied into PaymentGatewayTokenRequest in order. On success, GatewayTokenCoroutine receives
     * the response and this LiveData. On failure, PgTokenFailCoroutine receives the LiveData and
     * the error.
     */
    fun requestPaymentGatewayToken(
        orderId: String?,
        planId: String,
        price: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        couponCode: String?,
        referralCode: String?,
        address: BillingAddressModel?,
        token: String?,
        storefrontModule: String?,
        autopay: Boolean?,
        ucbData: UCBData?
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // The currency code is normalized inside the request lambda. A non-empty code is
        // lowercased with Locale.US so the result does not depend on the device language; for
        // example "USD" is sent as "usd". An empty code is sent unchanged.
        ApiRequests.launchApiRequest(
            request = {
                val normalizedCurrency =
                    if (!TextUtils.isEmpty(currencyCode)) currencyCode.lowercase(Locale.US) else currencyCode
                createDefaultApi().createPaymentGatewayToken(
                    PaymentGatewayTokenRequest(
                        orderId,
                        price,
                        planId,
                        preferredGateway,
                        normalizedCurrency,
                        postalCode,
                        couponCode,
                        referralCode,
                        address?.name,
                        address?.phone,
                        address?.email,
                        address?.line1,
                        address?.zipCode,
                        address?.city,
                        address?.state,
                        address?.countryCode,
                        token,
                        storefrontModule,
                        autopay,
                        ucbData
                    )
                )
            },
            onSuccess = { apiCall ->
                withContext(defaultDispatcher) {
                    // The success path first moves to defaultDispatcher. Only then does
                    // GatewayTokenCoroutine get the response and the LiveData.
                    GatewayTokenCoroutine(apiCall, liveData)
                }
            },
            onError = { PgTokenFailCoroutine(liveData, it) }
        )
        return liveData
    }

    /**
     * Sends the same data as requestPaymentGatewayToken, minus ucbData, as separate arguments to
     * getPaymentGatewayTokenWithDetails. Failures go to TxnTokenFailureCollector with this
     * LiveData.
     */
    fun requestPaymentOrder(
        orderId: String?,
        planId: String,
        price: Double,
        preferredGateway: String,
        currencyCode: String,
        postalCode: String,
        couponCode: String?,
        referralCode: String?,
        address: BillingAddressModel?,
        token: String?,
        storefrontModule: String?,
        autopay: Boolean?
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            request = {
                val normalizedCurrency = if (!TextUtils.isEmpty(currencyCode)) {
                    // Locale.US keeps the lowercase mapping fixed whatever the device locale is.
                    // An empty code takes the else branch and is sent as it is.
                    currencyCode.lowercase(Locale.US)
                } else {
                    currencyCode
                }
                createDefaultApi().getPaymentGatewayTokenWithDetails(
                    orderId,
                    price,
                    planId,
                    preferredGateway,
                    normalizedCurrency,
                    postalCode,
                    couponCode,
                    referralCode,
                    address?.name,
                    address?.phone,
                    address?.email,
                    address?.line1,
                    address?.zipCode,
                    address?.city,
                    address?.state,
                    address?.countryCode,
                    token,
                    storefrontModule,
                    autopay
                )
            },
            onSuccess = { apiCall ->
                withContext(mainDispatcher) {
                    // Success handling moves to the main thread, where PaymentTokenSaver sets the
                    // holder returned below.
                    PaymentTokenSaver(apiCall, liveData).save(this)
                }
            },
            onError = { TxnTokenFailureCollector(liveData).runSuspend(it) }
        )
        return liveData
    }

    /**
     * Success hands the response to OnboardingSearchCollector and failure hands the error to
     * StringResultCollector. Both are built around the LiveData returned here, so that LiveData is
     * the only output callers see.
     */
    fun searchByQuery(query: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().searchShows(query) },
            onSuccess = { OnboardingSearchCollector(liveData).start(it) },
            onError = { StringResultCollector(liveData).invoke(it) }
        )
        return liveData
    }

    // Records the failure, marking whether the device had connectivity at the time.
    private fun reportError(message: String, e: Throwable) {
        // NetworkStatus is rebuilt from the application context each time a failure is reported.
        // refreshConnectivity then picks which exception type wraps the message and cause, so
        // connected and offline failures are recorded as different types. Only
        // getFeedbackDialogData and submitFeedback call this.
        val ctx = RadioLyApplication.appContext()
        val status = NetworkStatus.from(ctx)
        if (status.refreshConnectivity()) {
            FirebaseCrashlytics.getInstance().recordException(
                ApiCallFailException(message, e)
            )
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                ApiCallFailNoInternetException(message, e)
            )
        }
    }

    companion object {
        const val RETRY_LIMIT: Int = 8
    }


    /**
     * Returns the coin usage history response for the given page
     * Returns null on failure
     *
     * @param page The page to fetch
     */
    suspend fun fetchCoinUsageHistory(page: Int): BaseResponse<*>? {
        return try {
            val api = createDefaultApi()
            api.getCoinUsageHistory(page)
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        } catch (error: Throwable) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
            null
        }
    }

    /**
     * Fetches the plan for the given plan ID
     *
     * @param planId The plan ID to fetch
     * @return LiveData containing the plan response, or null on failure
     */
    fun fetchPlanLiveData(
        planId: String,
        amount: Double,
        category: String?,
        isSpecial: Boolean,
        planType: String?
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        // Success switches to mainDispatcher before assigning value directly, as the main thread
        // requires. Failure uses postValue, which can be called from any thread.
        ApiRequests.launchApiRequest(
            request = suspend { createDefaultApi().fetchPaymentWidgets(amount, planId, category, isSpecial, planType) },
            onSuccess = { response ->
                withContext(mainDispatcher) {
                    liveData.value = response.body()
                }
            },
            onError = {
                liveData.postValue(null)
            }
        )

        return liveData
    }

    /**
     * Fetches the template banner view for the given book, chapter and templates
     */
    suspend fun fetchTemplateBannerView(
        bookId: String?,
        chapterId: String?,
        templateId: String?,
        templateType: String?
    ): Any? {
        // The onError lambda is empty, so nothing is done here when the call fails. The method
        // returns whatever ApiRequestExecutor.executeApiRequest yields for this call.
        return ApiRequestExecutor.executeApiRequest(
            api = {
                createDefaultApi().getTemplateBannerView(bookId, chapterId, templateId, templateType)
            },
            onError = { }
        )
    }

    /**
     * Fetches the quote meta of a specific book ID
     *
     * @param bookId The book ID to fetch
     * @return LiveData containing the response or null on failure
     */
    fun fetchQuoteMeta(bookId: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        // Both handlers use postValue, so they may run in whatever context ApiRequests calls them
        // from. Observers get the body, or null on failure.
        ApiRequests.launchApiRequest(
            request = suspend { createDefaultApi().getQuoteMeta(bookId) },
            onSuccess = { liveData.postValue(it.body()) },
            onError = { liveData.postValue(null) }
        )

        return liveData
    }

    /**
     * Fetches the app update sheet for the given target app version
     *
     * @param targetAppVersion The app version to fetch the sheet for
     * @return LiveData containing the response or null on failure
     */
    fun fetchAppUpdateSheet(targetAppVersion: Int): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        // Same split as fetchPlanLiveData: success switches to the main dispatcher to assign
        // value, and failure posts null from its own context.
        ApiRequests.launchApiRequest(
            request = suspend {
                createDefaultApi().getAppUpdateSheet(targetAppVersion)
            },
            onSuccess = { response ->
                withContext(mainDispatcher) {
                    liveData.value = response.body()
                }
            },
            onError = { liveData.postValue(null) }
        )

        return liveData
    }

    /**
     * Copies the server's auth configuration into the application object and CommonLib. Once
     * finished it posts null to updateLiveData. Null is the only value ever posted here, whether
     * the device is offline, the request fails, the response is unsuccessful or the copy
     * completes. Observers can therefore use it only as a completion signal. When offline, null is
     * posted at once and no request is sent.
     */
    fun applyAuthConfig(updateLiveData: MutableLiveData<Any?>){
        val networkStatus = NetworkStatus.from(RadioLyApplication.getInstance())
        if(!networkStatus.isConnected()){
            updateLiveData.postValue(null)
            return
        }
        // A new scope on ioDispatcher runs the request. Its exception handler posts null if the
        // request or the copying throws, because the final postValue would then never be reached.
        val coroutineScope = CoroutineScope(ioDispatcher + CoroutineExceptionHandler { _, _ ->
            updateLiveData.postValue(null)
        })

        coroutineScope.launch {
            val response = createDefaultApi().getAuthConfig()
            if(response.isSuccessful){
                // A null body skips all copying, but the completion post below still happens.
                response.body()?.let {
                    val app = RadioLyApplication.getInstance()
                    // The two language lists are copied into new ArrayLists. Missing optional
                    // values fall back to defaults: micro and force update off; native plans,
                    // explore and row coins on; review after 3; languagesSupported 1; reader
                    // analytics interval -1; and both notification flags true.
                    app.supportedLanguages = ArrayList(it.authConfigModel.supportedLanguages)
                    app.onboardingLanguages = ArrayList(it.authConfigModel.onboardingLanguageList)
                    app.microEnabled = it.authConfigModel?.isMicroEnable ?: false
                    app.setReaderAnalyticsInterval(it.authConfigModel?.readerAnalyticsInterval ?: -1)
                    app.nativePlans = it.authConfigModel?.isNativePlans ?: true
                    app.countryList = it.authConfigModel?.countryList ?: ArrayList()
                    // Each country's code is stored in the shared CommonLib map with its dial
                    // code. A repeated code overwrites the earlier entry. Entries from earlier
                    // calls stay in the map even if the new list lacks them.
                    it.authConfigModel.countryList.forEach {
                        CommonLib.countryToCountryCodeMap[it.code] = it.dialCode
                    }

                    app.isExploreEnabled = it.authConfigModel?.isExploreEnabled ?: true
                    app.loginOptions = it.authConfigModel?.loginOptions ?: ArrayList()
                    app.showReviewAfter = it.authConfigModel?.showReviewAfter ?: 3
                    app.onboardingScreensModel = it.authConfigModel?.onboardingScreensModel ?: OnboardingScreensModel()
                    app.campaignMap = it.authConfigModel?.campaignMap ?: HashMap()
                    app.setLanguagesSupported(it.authConfigModel?.languagesSupported ?: 1)
                    app.notificationConfigurationModel =
                        it.authConfigModel?.notificationConfigurationModel ?: NotificationConfigurationModel(true, true)
                    app.forceUpdateAvailable = it.authConfigModel?.isForceUpdateAvailable ?: false
                    app.rowCoinsEnabled= it.authConfigModel?.rowCoinsEnabled ?: true
                    // These four values are assigned with no fallback, so whatever the model holds
                    // replaces the application's previous value.
                    app.reportCommentReasons = it.authConfigModel.reportCommentReasons
                    app.reportUserReasons = it.authConfigModel.reportUserReasons
                    app.blockUserMessage = it.authConfigModel.blockUserMessage
                    app.chapterKey = it.authConfigModel.chapterKey
                    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                    // When force update is on, an exception naming the user id and device id is
                    // recorded. Any exception thrown while building or recording it is caught and
                    // recorded too, so it cannot end the coroutine before the completion post.
                    try {
                        if (app.forceUpdateAvailable) {
                            firebaseCrashlytics.recordException(
                                Exception("ForceUpdate enabled for UID " + CommonLib.getUserId() + " and device_id " + CommonLib.getDeviceId())
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        firebaseCrashlytics.recordException(e)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        firebaseCrashlytics.recordException(th)
                    }
                }

            }
            // Reached after every path that did not throw, including unsuccessful responses.
            updateLiveData.postValue(null)
        }
    }

    /**
     * Returns the launched Job so a caller can join or cancel it. The response goes to
     * UnlockStatusHandler, and no error handler is passed.
     */
    fun fetchAccountFlow(): Job = ApiRequests.launchApiRequest(
        request = { createDefaultApi().getUnlockStatus() },
        onSuccess = UnlockStatusHandler()
    )

    /**
     * Sends the transaction token in the request head and the fixed payment mode "BALANCE" in the
     * body. The merchant id and order id are passed as separate arguments. PaytmBalanceFetcher
     * gets the success and PaytmBalanceErrorLogger the failure, both holding the returned
     * LiveData.
     */
    fun fetchPaytmBalance(orderId: String, txnToken: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // The merchant id is read once, before the request is launched
        val mId = UserPrefs.getPaytmMid()
        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().fetchPaytmBalance(
                    mId,
                    orderId,
                    PaytmFetchBalanceRequestWrapper(
                        PaytmFetchBalanceRequestHead(txnToken),
                        PaytmFetchBalanceRequestBody(paymentMode = "BALANCE")
                    )
                )
            },
            onSuccess = { PaytmBalanceFetcher(liveData)(it) },
            onError = { PaytmBalanceErrorLogger(liveData)(it) }
        )
        return liveData
    }

    /**
     * Posts the profile feed body for the given index and uid, or null on failure. Both outcomes
     * are posted after switching to mainDispatcher.
     */
    fun fetchProfile(index: Int, profileUid: String): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getProfileFeed(index, profileUid) },
            onSuccess = {
                withContext(mainDispatcher) {
                    liveData.postValue(it.body())
                }
            },
            onError = {
                withContext(mainDispatcher) {
                    liveData.postValue(null)
                }
            }
        )
        return liveData
    }

    fun searchUsers(query: String): MutableLiveData<Any> {
        val searchLiveData = MutableLiveData<Any>()
        // Uses searchUsers with false and an empty type argument. Only the users list of the
        // result is posted.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().searchUsers(query, false, "") },
            onSuccess = {
                withContext(mainDispatcher) {
                    // Because of the safe cast as?, any body that is not a UserSearchModel,
                    // including null, posts null instead of throwing.
                    val result = it.body() as? UserSearchModel
                    searchLiveData.postValue(result?.users)
                }
            },
            onError = {
                withContext(mainDispatcher) { searchLiveData.postValue(null) }
            }
        )
        return searchLiveData
    }

    /**
     * Posts the books that the "book" search returns.
     */
    fun searchBooks(query: String): MutableLiveData<List<SearchModel>?> {
        val searchLiveData = MutableLiveData<List<SearchModel>?>()
        // Calls the same searchUsers endpoint as searchUsers, but with the type argument "book",
        // and posts the books list instead of users. The nullable cast turns a null body into
        // null, but throws on a body of any other type.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().searchUsers(query, false, "book") },
            onSuccess = {
                val result = it.body() as UserSearchModel?
                withContext(mainDispatcher) {
                    // A null search response yields null rather than an empty list.
                    searchLiveData.postValue(result?.books)
                }
            },
            onError = {
                withContext(mainDispatcher) {
                    searchLiveData.postValue(null)
                }
            }
        )
        return searchLiveData
    }

    /**
     * The merchant id is sent twice: once as the path argument, and again in the body with the
     * order id, request type "NATIVE", payment mode and bank channel code. NetBankingFormFetcher
     * handles success and PaytmFailureReporter handles failure, each holding this LiveData.
     */
    fun processNetBankingPayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        channelCode: String
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // The merchant id is read once, before the request is launched
        val mId = UserPrefs.getPaytmMid()
        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().processPaytmNetBanking(
                    mId,
                    orderId,
                    PaytmProcessTransactionNetBankingRequestWrapper(
                        PaytmProcessTransactionNetBankingRequestHead(
                            txnToken = txnToken
                        ),
                        PaytmProcessTransactionNetBankingRequestBody(
                            mId,
                            "NATIVE",
                            orderId,
                            paymentMode,
                            channelCode
                        )
                    )
                )
            },
            onSuccess = { NetBankingFormFetcher(liveData)(it) },
            onError = { PaytmFailureReporter(liveData)(it) }
        )
        return liveData
    }

    fun getUserComments(uId: String): MutableLiveData<out Any?> {
        val liveData = MutableLiveData<Any?>()
        // The body is cast to CommentModelWrapper? before the switch to mainDispatcher, so a null
        // body posts null. Failures go to NullResultCollector with the same LiveData.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getUserReviews(uId) },
            onSuccess = {
                val wrapper = it.body() as CommentModelWrapper?
                withContext(mainDispatcher) {
                    liveData.postValue(wrapper)
                }
            },
            onError = { NullResultCollector(liveData).invoke(it) }
        )
        return liveData
    }

    /**
     * Like the other payment calls, a failed request posts null, so observers of this
     * LiveData must treat null as failure.
     */
    fun startUpiPayment(orderId: String, txnToken: String, paymentMode: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        // On success the whole response object is posted, not its body, so observers must unwrap
        // it themselves. The body carries the merchant id, "NATIVE", the order id and the payment
        // mode.
        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().processPaytmUpi(
                    mid = mid,
                    orderId = orderId,
                    PaytmProcessTransactionUPIRequestWrapper(
                        PaytmProcessTransactionUPIRequestHead(txnToken),
                        PaytmProcessTransactionUPIRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            paymentMode
                        )
                    )
                )
            },
            onSuccess = {
                result.postValue(it)
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * Same as startUpiPayment, but the body also holds the mode "collect" and the payer's VPA id.
     * The whole response is posted on success and null on failure.
     */
    fun startUpiCollectPayment(orderId: String, txnToken: String, paymentMode: String, vpaId: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().processPaytmUpiCollect(
                    mid = mid,
                    orderId = orderId,
                    PaytmProcessTransactionUPICollectRequestWrapper(
                        PaytmProcessTransactionUPICollectRequestHead(txnToken),
                        PaytmProcessTransactionUPICollectRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            paymentMode,
                            "collect",
                            vpaId
                        )
                    )
                )
            },
            onSuccess = {
                result.postValue(it)
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * The onError lambda is empty. The result type is inferred from what
     * ApiRequestExecutor.executeApiRequest returns for getAppsFlyerGcd, and the device id may be
     * null.
     */
    suspend fun fetchAppsFlyerGcd(appsFlyerDeviceId: String?) = ApiRequestExecutor.executeApiRequest(
        api = {
            createDefaultApi().getAppsFlyerGcd(appsFlyerDeviceId)
        },
        onError = {}
    )

    /**
     * The wallet request always sends payment mode "BALANCE", with the merchant id both as
     * argument and in the body. Observers receive the whole response or null.
     */
    fun startWalletPayment(orderId: String, txnToken: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().processPaytmWalletTransaction(
                    mid,
                    orderId,
                    PaytmProcessTransactionWalletRequestWrapper(
                        PaytmProcessTransactionWalletRequestHead(txnToken),
                        PaytmProcessTransactionWalletRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            "BALANCE"
                        )
                    )
                )
            },
            onSuccess = {
                result.postValue(it)
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * The transaction token goes in the head and the mobile number in the body. The merchant id is
     * read before launch, as in the other payment calls.
     */
    fun startSendOtp(orderId: String, txnToken: String, mobileNumber: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().sendPaytmOtp(
                    mid = mid,
                    orderId = orderId,
                    PaytmSendOTPRequestWrapper(
                        PaytmSendOTPRequestHead(txnToken),
                        PaytmSendOTPRequestBody(mobileNumber)
                    )
                )
            },
            onSuccess = {
                result.postValue(it)
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * Pairs with startSendOtp: the same order id and token identify the transaction, and the body
     * now carries the code the user entered.
     */
    fun validateOtp(orderId: String, txnToken: String, otp: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequest(
            request = {
                createPaymentApi().validatePaytmOtp(
                    mid = mid,
                    orderId = orderId,
                    PaytmValidateOTPRequestWrapper(
                        PaytmValidateOTPRequestHead(txnToken),
                        PaytmValidateOTPRequestBody(otp)
                    )
                )
            },
            onSuccess = {
                result.postValue(it)
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }


    /**
     * One Crashlytics instance records both kinds of failure. The placement type is forwarded as
     * given, and null is returned whenever the call throws.
     */
    suspend fun fetchEligibleBannerAd(placementType: String?): BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        return try {
            createDefaultApi().getEligibleBannerAd(placementType)
        } catch (ex: Exception) {
            ex.printStackTrace()
            crashlytics.recordException(ex)
            null
        } catch (th: Throwable) {
            th.printStackTrace()
            crashlytics.recordException(th)
            null
        }
    }

    /**
     * The LiveData receives the book body, or null on failure, through postValue.
     */
    fun loadBookDetails(bookId: String, isDirectPlay: Boolean = false, isCardDetails: Boolean = false, withAlgoName: Boolean = false): MutableLiveData<Any?> {
        val bookResult = MutableLiveData<Any?>()
        // The query path is built by string interpolation with the values inserted as given. For
        // bookId "b1" with the default flags, it ends in
        // "b1/?with_stats=true&with_author=true&caller_uid=<user
        // id>&is_direct_play=false&is_card_details=false&with_algo_name=false". The caller uid is
        // read when the method is called, not when the request runs.
        val queryUrl = "content_api/book.novels/${bookId}/?with_stats=true&with_author=true&caller_uid=${CommonLib.getUserId()}&is_direct_play=${isDirectPlay}&is_card_details=${isCardDetails}&with_algo_name=${withAlgoName}"
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi().fetchBookModel(queryUrl)
            },
            onSuccess = {
                bookResult.postValue(it.body())
            },
            onError = {
                bookResult.postValue(null)
            })
        return bookResult
    }

    /**
     * Uses the same path as loadBookDetails, but with direct play and card details fixed to false
     * and algo name to true. A null bookId is interpolated as the text "null".
     */
    suspend fun loadBookDetailsById(bookId: String?) = ApiRequestExecutor.executeApiRequest(
        api = {
            createDefaultApi()
                .fetchBookModel("content_api/book.novels/${bookId}/?with_stats=true&with_author=true&caller_uid=${CommonLib.getUserId()}&is_direct_play=false&is_card_details=false&with_algo_name=true")
        },
        onError = {}
    )


    /**
     * Asks the default API for the status of the order, passing the metadata token, merchant id,
     * event status and deep-link flag. On success the whole response, not its body, is posted from
     * ioDispatcher; on failure null is posted.
     */
    fun fetchPaymentConfig(orderId: String, retryCount: Int? = 0, mMetaDataTxnToken: String?, mMetaDataMid: String?, mEventStatus: String?, hasDeepLink: Boolean? = false): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi()
                    .getTransactionStatus(orderId, mMetaDataTxnToken, mMetaDataMid, mEventStatus, hasDeepLink)
            },
            onSuccess = { response ->
                withContext(ioDispatcher) {
                    result.postValue(response)
                }
            },
            onError = {
                result.postValue(null)
            }
        )
        return result
    }

    //region PayTm
    fun validatePaytmVpa(
        orderId: String, txnToken: String, vpaId: String
    ): MutableLiveData<Boolean?> {
        val liveData = MutableLiveData<Boolean?>()
        val mid = UserPrefs.getPaytmMid()

        // Builds the head from the transaction token and the body from the VPA id.
        // VpaValidationMapper holds this Boolean LiveData, while VpaValidationFailureLogger is
        // built without it, so the failure path is not passed the LiveData.
        ApiRequests.launchApiRequest(
            request = {
                val requestHead = txnToken.let { PaytmValidateVPARequestHead(it) }
                val requestBody = vpaId.let { PaytmValidateVPARequestBody(it) }

                createPaymentApi().validatePaytmVpa(
                    mid,
                    orderId,
                    PaytmValidateVPARequestWrapper(requestHead, requestBody)
                )
            },
            onSuccess = VpaValidationMapper(liveData),
            onError = VpaValidationFailureLogger()
        )

        return liveData
    }

    //endregion

    //region Bureau Access
    fun requestBureauAccess(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        // The user id is read when the request runs, not when the method is called.
        // FlowValueForwarder handles success and NullValueEmitter handles failure, both with this
        // LiveData.
        ApiRequests.launchApiRequest(
            request = {
                val userId = CommonLib.getUserId()
                createDefaultApi().redirectBureauUser(userId)
            },
            onSuccess = FlowValueForwarder(liveData),
            onError = NullValueEmitter(liveData)
        )

        return liveData
    }

    //endregion

    //region Plivo OTP
    fun requestOtp(
        phoneNumber: String,
        countryCode: String,
        otpId: String?
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()

        ApiRequests.launchApiRequest(
            request = {
                val resolvedOtpId = if (otpId.isNullOrBlank()) "" else otpId
                createDefaultApi().sendPlivoOtp(phoneNumber, countryCode, resolvedOtpId)
            },
            onSuccess = { PlivoOtpChecker(liveData)(it) },
            onError = { FalseResultSender(liveData)(it) }
        )

        return liveData
    }

    fun fetchChapter(
        url: String
    ): MutableLiveData<ChapterModelWrapper?> {
        val liveData = MutableLiveData<ChapterModelWrapper?>()

        // Fetches the chapter from the full URL the caller passes. Both outcomes go through
        // helpers that run inside the mainDispatcher context, with ScopeResultPoster for the
        // response and NullResultPoster for failure.
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi().fetchChapterModel(url)
            },
            onSuccess = { scope ->
                withContext(mainDispatcher) {
                    // The result is posted from inside the dispatcher context chosen by
                    // mainDispatcher, not from the network callback's context.
                    ScopeResultPoster(liveData, scope)(this)
                }
            },
            onError = { error ->
                withContext(mainDispatcher) {
                    NullResultPoster(liveData)(this)
                }
            }
        )

        return liveData
    }

    fun verifyOtp(
        phoneNumber: String,
        otp: String
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()

        // The client id comes from AppIdentifier.appId when the request runs. The phone number and
        // code go into a PlivoVerifyOtpRequestModel body.
        ApiRequests.launchApiRequest(
            request = {
                val clientId = AppIdentifier.appId
                createDefaultApi().verifyPlivoOtp(clientId, PlivoVerifyOtpRequestModel(phoneNumber, otp))
            },
            onSuccess = { OtpSendResultHandler(liveData)(it) },
            onError = { FalseSignalEmitter(liveData)(it) }
        )

        return liveData
    }

    fun fetchTopicEntity(
        topicId: String,
        entityType: String
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        // Fetches entities of the given type for a topic. On the main dispatcher,
        // PaymentResultForwarder receives the response and NullResultForwarderTwo handles failure;
        // the error itself is not passed on.
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi().getTopicEntities(topicId, entityType)
            },
            onSuccess = { scope ->
                withContext(mainDispatcher) {
                    PaymentResultForwarder(liveData, scope)(this)
                }
            },
            onError = { error ->
                withContext(mainDispatcher) {
                    NullResultForwarderTwo(liveData)(this)
                }
            }
        )

        return liveData
    }



    /**
     * && binds tighter than ||, so the update is sent when force is true, or when the CleverTap
     * signal token is empty and the Firebase token has already been sent. For example, an empty
     * token with Firebase sent goes ahead, a non-empty token with force false is skipped, and
     * force true always goes ahead. The launch has no success or error handler.
     */
    fun updateDeviceMetaData(deviceMetaDataUpdateModel: DeviceMetaDataUpdateModel, force: Boolean) {
        when {
            TextUtils.isEmpty(CommonLib.getClevertapSignalToken()) && CommonLib.isFirebaseTokenSentToServer() || force -> {
                ApiRequests.launchApiRequest(
                    request = {
                        createDefaultApi().updateDeviceMeta(deviceMetaDataUpdateModel)
                    }
                )
            }
        }
    }

    //region Continue Writing
    suspend fun fetchContinueWritingDetails(): ContinueWritingResponse? {
        // ContinueWritingMapper turns the response into the returned ContinueWritingResponse. A
        // null result depends on what ApiRequests.executeApiRequest does on failure.
        return ApiRequests.executeApiRequest(
            request = {
                createDefaultApi().getContinueWritingDetails()
            },
            block = ContinueWritingMapper()
        )
    }

    //endregion

    //region Feedback Dialog
    suspend fun getFeedbackDialogData(): BaseResponse<*>? {
        // Only Exception is caught; reportError records it under a type that reflects
        // connectivity, and null is returned. Errors that are not Exceptions reach the caller.
        return try {
            createDefaultApi().getFeedbackPopup()
        } catch (error: Exception) {
            reportError("get feedback dialog data is failed", error)
            null
        }
    }

    //endregion

    fun postUserAction(
        entityId: String,
        entityType: String,
        actionType: Int,
        status: String,
        actionDetails: String,
        algoName: String,
        moduleId: String,
        moduleName: String,
        callbackAction: String?,
    ) = ApiRequests.launchApiRequest(
        request = {
            PostActionModel(
                entityId,
                entityType,
                ActionTypeMapper.getActionName(actionType),
                null,
                null,
                algoName,
                moduleId,
                moduleName,
                callbackAction,
                null
            ).run {
                // status and actionDetails are set on the built model after construction, and then
                // that same model is sent. Before that, the integer actionType is turned into its
                // name through ActionTypeMapper. The method returns whatever
                // ApiRequests.launchApiRequest returns.
                this.status = status
                this.actionDetails = actionDetails
                createDefaultApi().updateUserAction(this)
            }
        }
    )

    /**
     * The block { it } returns the response unchanged. Both ids may be null and are forwarded as
     * they are.
     */
    suspend fun fetchGiftEligibility(storyId: String?, userId: String?) =
        ApiRequests.executeApiRequest(
            request = { createDefaultApi().checkGiftEligibility(storyId, userId) },
            block = { it }
        )

    /**
     * Sends the raw JSON payload, possibly null, and returns the response unchanged through the
     * identity block.
     */
    suspend fun updateActionJson(payload: JsonObject?) =
        ApiRequests.executeApiRequest(
            request = { createDefaultApi().updateUserActionRaw(payload) },
            block = { it }
        )

    fun fetchGiftingModels(authorUid: String): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()
        // The try wraps only the call to launchApiRequest. A failure of the request itself goes to
        // onError, which posts null from ioDispatcher. On success the whole response is posted,
        // not its body.
        try {
            ApiRequests.launchApiRequest(
                request = { createDefaultApi().getGiftOptions(authorUid) },
                onSuccess = { response ->
                    withContext(ioDispatcher) {
                        data.postValue(response)
                    }
                },
                onError = {
                    withContext(ioDispatcher) {
                        data.postValue(null)
                    }
                }
            )
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        return data
    }

    fun processTransactionCOD(orderId: String, addressLine1: String, addressLine2: String, pincode: String, city: String, state: String): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // The order id, both address lines, pincode, city and state are packed into one body for
        // the cash-on-delivery call. The response is posted on success and null on failure.
        ApiRequests.launchApiRequest(
            request = {
                val body = ProcessTransactionCODPostRequestBody(orderId, addressLine1, addressLine2, pincode, city, state)
                createDefaultApi().postCodTransaction(body)
            },
            onSuccess = { fetchedData ->
                data.postValue(fetchedData)
            },
            onError = {
                data.postValue(null)
            }
        )
        return data
    }

    fun getHierarchicalExploreFeed(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // Only a success handler is passed, and it posts the body. What a failed request does is
        // left to the defaults of ApiRequests.launchApiRequest.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getHierarchicalExploreFeed() },
            onSuccess = { fetchedData ->
                data.postValue(fetchedData.body())
            }
        )
        return data
    }

    fun postRecordReportType(postRecordReportData: PostRecordReportData):  MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // On failure the error object itself is posted, and only when it is non-null. The LiveData
        // may therefore hold either a response body or an error.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().postRecordReportType(postRecordReportData) },
            onSuccess = { fetchedData ->
                data.postValue(fetchedData.body())
            },
            onError = {
                it?.let { data.postValue(it) }
            }
        )
        return data
    }

    suspend fun getFreeCoins(userID: String?): BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()

        var response: BaseResponse<*>? = null

        // The uid, possibly null, is wrapped in a FreeCoinRequest. response stays null if either
        // catch runs, so null is returned on any failure.
        try {
            response =
                createDefaultApi().getFreeCoins(
                    FreeCoinRequest(userID)
                )

        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        return response
    }

    fun getRewardsHistory(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        // Posts the whole response returned by resumeSubscription on success, and null on failure.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().resumeSubscription() },
            onSuccess = { fetchedData ->
                data.postValue(fetchedData)
            },
            onError = {
                data.postValue(null)
            }
        )
        return data
    }

    suspend fun getInterstitialAd(adCode: String?): InterstitialAdResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()

        var response: InterstitialAdResponse? = null

        // withContext moves the call onto ioDispatcher, whatever context the caller is in. An
        // exception thrown inside withContext is caught here, and null is returned.
        try {
            response =
                withContext(ioDispatcher) {
                    createDefaultApi().getInterstitialAd(adCode)
                }

        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        return response
    }


    fun sendGiftSuccess(
        authorId: String,
        chapterId: String,
        bookId: String,
        songPrice: Int
    ): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        FirebaseCrashlytics.getInstance()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // Sends the author, chapter and book ids with the price. On ioDispatcher,
            // GiftingSuccessFetcher receives the response and the LiveData, and NullPoster handles
            // failure. As in fetchGiftingModels, the try wraps only the launch call.
            ApiRequests.launchApiRequest(
                request = {
                    createDefaultApi().sendGiftSuccess(
                        SendGiftSuccessRequest(
                            authorId,
                            chapterId,
                            bookId,
                            songPrice
                        )
                    )
                },
                onSuccess = { response ->
                    withContext(ioDispatcher) { GiftingSuccessFetcher(response, liveData).fetch() }
                },
                onError = { _ ->
                    withContext(ioDispatcher) { NullPoster(liveData).post() }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
        return liveData
    }

    suspend fun submitFeedback(request: FeedBackSubmitionRequest?): BaseResponse<*>? {
        // Same handling as getFeedbackDialogData. An Exception is reported with a
        // connectivity-dependent type and null is returned, while other Throwables reach the
        // caller.
        return try {
            createDefaultApi().submitFeedback(request)
        } catch (e: Exception) {
            reportError("submit feedback api is failed", e)
            null
        }
    }

    suspend fun fetchEligibleExternalAd(placementType: String?): Any? {
        // The block passes the response to ExternalAdCoroutine, and its result is what this method
        // returns.
        return ApiRequests.executeApiRequest(
            request = { createDefaultApi().getEligibleExternalAd(placementType) },
            block = { ExternalAdCoroutine(it) }
        )
    }

    fun reportPost(postReportData: PostReportData): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // VpaValidationEmitter receives successful report responses and EmptyStringEmitter
        // receives failures, both with the returned LiveData.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().postContentReport(postReportData) },
            onSuccess = VpaValidationEmitter(liveData),
            onError = EmptyStringEmitter(liveData)
        )
        return liveData
    }

    fun loadLibraryFeed(pageNum: Int, contentType: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // The non-null cast expects the body to be a LibraryFeedModel. A null body, or one of any
        // other type, throws inside the success handler before anything is posted. On failure
        // NullEmitter clears the LiveData from ioDispatcher.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getLibraryFeed(pageNum, contentType) },
            onSuccess = { response ->
                val feedModel = response.body() as LibraryFeedModel
                withContext(ioDispatcher) { LibraryFeedPoster(liveData, feedModel).post() }
            },
            onError = { _ ->
                withContext(ioDispatcher) { NullEmitter(liveData).emit() }
            }
        )
        return liveData
    }

    fun trackInstall(referral: String?) {
        // The request is launched only while CommonLib reports that install info has not been
        // sent; DeviceInstallRegistrar receives the success. The advertising id is read when the
        // request runs. compareTo(false) turns the reinstall flag into a number: true gives 1 and
        // false gives 0.
        if (!CommonLib.hasSentInstallInfo()) {
            ApiRequests.launchApiRequest(
                request = {
                    val installTrackingModel = InstallTrackingModel(
                        CommonLib.getDeviceId(),
                        "734",
                        referral,
                        AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.instance()).id,
                        UserPrefs.isReinstalledUser().compareTo(false)
                    )
                    createDefaultApi().trackInstall(installTrackingModel)
                },
                onSuccess = { DeviceInstallRegistrar()(it) }
            )
        }
    }

    suspend fun fetchFeed(nextPage: Int, pageSize: String?, sortKey: String?): Any? {
        // Uses the four-argument getLibraryFeed with a null content type, the page number, page
        // size and sort key. LibraryFeedFilter decides what the method returns.
        return ApiRequests.executeApiRequest(
            request = {
                createDefaultApi()
                    .getLibraryFeed(nextPage, null, pageSize, sortKey)
            },
            block = LibraryFeedFilter()
        )
    }

    fun observeLibrary(): Job {
        // Returns the launched Job. The response from updateUnlockStatus goes to
        // SuccessStatusHandler, and no error handler is passed.
        return ApiRequests.launchApiRequest(
            request = { createDefaultApi().updateUnlockStatus() },
            onSuccess = { SuccessStatusHandler()(it) }
        )
    }

    fun fetchLibraryHeader(): MutableLiveData<LibraryHeaderModel> {
        val result = MutableLiveData<LibraryHeaderModel>()
        // The body is read before switching to mainDispatcher. Failures post null, so observers of
        // this typed LiveData still have to accept null.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getUserLibraryHeader() },
            onSuccess = { response ->
                val payload = response.body()
                withContext(mainDispatcher) {
                    val liveData = result
                    liveData.postValue(payload)
                }
            },
            onError = { _ ->
                withContext(mainDispatcher) {
                    val liveData = result
                    liveData.postValue(null)
                }
            })
        return result
    }

    fun trackAppInstall(referralToken: String?) {
        // Unlike trackInstall, this is not gated on hasSentInstallInfo. The device install id goes
        // into the path, and the device id goes into the body with the reinstall flag written as 1
        // or 0. No result is observed.
        ApiRequests.launchApiRequest(request = {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.instance)
            val adId = info.id
            val api = createDefaultApi()
            val device = CommonLib.getDeviceInstallId()
            val model = UpdateInstallTrackingModel(
                CommonLib.getDeviceId(),
                "734",
                referralToken,
                adId,
                if (UserPrefs.isReinstalledUser()) 1 else 0
            )
            api.updateInstallTracking("user_api/device.install/$device/", model)
        })
    }



    /**
     * Acts only on a body with a non-empty city. It stores the locale on the application and
     * pushes device metadata only when the city differs from the saved one, then saves the new
     * city. For example, saved "A" and new "B" sends an update and saves "B", and a repeat with
     * "B" sends nothing. force is false, so that update still depends on the token condition in
     * updateDeviceMetaData.
     */
    fun updateIpLocale(): Job =
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getIpLocale() },
            onSuccess = { response ->
                val locale: IpLocaleModel? = response.body()
                if (locale != null && !TextUtils.isEmpty(locale.city)) {
                    RadioLyApplication.instance
                        .ipLocaleModel = locale

                    val updateModel = DeviceMetaDataUpdateModel(
                        CommonLib.getDeviceId(),
                        locale.zip,
                        locale.city,
                        locale.region,
                        locale.country
                    )

                    if (CommonLib.getSavedCityFromIp() != locale.city) {
                        updateDeviceMetaData(updateModel, false)
                    }
                    CommonLib.setSavedCityFromIp(locale.city)
                }
            }
        )

    suspend fun sendReferralInvite(referralInviteRequest : UserReferralInviteRequest?) : BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableLog = FirebaseCrashlytics.getInstance()
        val exceptionLog = FirebaseCrashlytics.getInstance()
        // Sends the invite request as given, which may be null. The response is returned, or null
        // after a failure is recorded.
        return try {
             createDefaultApi().recordReferralVisit(referralInviteRequest)
        }catch (ex: Exception) {
            ex.printStackTrace()
            exceptionLog.recordException(ex)
            null
        }
        catch (throwable: Throwable){
            throwable.printStackTrace()
            throwableLog.recordException(throwable)
            null
        }
    }

    suspend fun ackVideoWatch(
        watchVideoAckRequest: WatchVideoAckRequest?,
        showId: String?,
        sessionId: String?
    ): BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableLog = FirebaseCrashlytics.getInstance()
        val exceptionLog = FirebaseCrashlytics.getInstance()
        // Every field taken from the request becomes null when the request is null. The signature
        // argument is the SHA-256 of the payload CommonLib builds from showId, and the session id
        // is sent alongside it.
        return try {
            createDefaultApi().postIncentVideoPostback(
                watchVideoAckRequest?.clientAsset,
                watchVideoAckRequest?.clientAssetAction,
                watchVideoAckRequest?.actionType,
                watchVideoAckRequest?.coinsOffered,
                showId,
                CommonLib.sha256(CommonLib.buildSignaturePayload(showId)),
                sessionId
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            exceptionLog.recordException(ex)
            null
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            throwableLog.recordException(throwable)
            null
        }
    }

    fun getOrderStatus(orderId: String): MutableLiveData<Any?> {
        val orderStatusLiveData = MutableLiveData<Any?>()
        // Posts the order status body, or null on failure.
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi().getOrderStatus(orderId)
            },
            onSuccess = { response -> orderStatusLiveData.postValue(response.body()) },
            onError = { _ -> orderStatusLiveData.postValue(null) }
        )
        return orderStatusLiveData
    }

    fun updatePaymentStatus(
        orderId: String,
        state: String,
        txnToken: String
    ): MutableLiveData<Any?> {
        val paymentUpdateLiveData = MutableLiveData<Any?>()
        // The body holds the order id, the new state, the transaction token and the fixed value
        // "gp". Observers get the response body, or null on failure.
        ApiRequests.launchApiRequest(
            request = {
                createDefaultApi().updateOrderStatus(
                    PaymentUpdateOrderStatusRequestBody(
                        orderId,
                        state,
                        txnToken,
                        "gp"
                    )
                )
            },
            onSuccess = { response -> paymentUpdateLiveData.postValue(response.body()) },
            onError = { _ -> paymentUpdateLiveData.postValue(null) }
        )
        return paymentUpdateLiveData
    }

    suspend fun acknowledgeWatchVideo(request: WatchVideoAckRequest?): BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableCrashlytics = FirebaseCrashlytics.getInstance()
        val exceptionCrashlytics = FirebaseCrashlytics.getInstance()

        // The response is returned from inside the try. Reaching the final return means one of the
        // catches ran.
        try {
            val createWatchRewardAckResponse = createDefaultApi().createWatchRewardAck(request)
            return createWatchRewardAckResponse
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            throwableCrashlytics.recordException(e)
        }
        return null
    }

    fun fetchProfileLibraryFeed(profileUid: String, limit: Int): MutableLiveData<LibraryFeedModel> {

        val data = MutableLiveData<LibraryFeedModel>()
        // Both branches post the model or null, so the LiveData ends up with the body itself, null
        // included. Failure also posts null from ioDispatcher.
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getLibraryFeedForProfile(profileUid, limit) },
                onResult = { response ->
                    val model = response.body()
                    withContext(ioDispatcher) {
                        if (model != null) {
                            data.postValue(model)
                        } else {
                            data.postValue(null)
                        }
                    }
                },
                onError = {
                    withContext(ioDispatcher) {
                            data.postValue(null)
                    }
                }
        )
        return data
    }

    fun updateQuote(quoteId: String, backgroundQuoteImageUrl: String, sharePlatform: String) :MutableLiveData<Any?>

    {

        val data = MutableLiveData<Any?>()

        // The request body is built when the method is called, before the request is launched.
        // Success, as judged by JsonUtils.isSuccessful, posts the result from ioDispatcher.
        // Anything else sets null through LiveDataUtils and records a GenericPaymentException with
        // the uid.
        val quoteRequestBody = UpdateQuoteRequestBody(quoteId, backgroundQuoteImageUrl, sharePlatform)
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().updateQuote(quoteRequestBody) },
                onResult = { result ->
                    if (JsonUtils.isSuccessful(result)) {
                        withContext(ioDispatcher) {
                            data.postValue(result)
                        }
                    } else {
                        LiveDataUtils.updateLiveData(data, null)
                        FirebaseCrashlytics.getInstance().recordException(GenericPaymentException("content_api/book.get_list response null for ${CommonLib.getUid()}"))
                    }
                })

        return data
    }

    /**
     * Only executeApi is passed, so the result and any failure handling come from the defaults of
     * ApiRequestExecutor.launchApiRequest.
     */
    suspend fun acknowledgeAd(acknowledgement: AdAcknowledgement?) = ApiRequestExecutor.launchApiRequest( executeApi = {
        createDefaultApi().acknowledgeAd(acknowledgement) })

    fun loadUserData(): MutableLiveData<Any?> {

        val data = MutableLiveData<Any?>()
        // The plans are requested for CommonLib.getUid() as it is when the request runs. A failure
        // sets null through LiveDataUtils without switching context.
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getAllPaymentPlans(CommonLib.getUid()) },
                onResult = { response ->
                    withContext(ioDispatcher) {
                        // The plans of the response's body are posted. A failure posts null instead.
                        PaymentPlansEmitter(response, data).start()
                    }
                },
                onError = {
                    LiveDataUtils.updateLiveData(data, null)
                })
        return data
    }

    /**
     * OfferWallAcknowledger processes the response inside the api lambda, so its output is the
     * value executeApiRequest returns. Failures run the empty onError.
     */
    suspend fun acknowledgeOfferWallReward() = ApiRequestExecutor.executeApiRequest( api = { OfferWallAcknowledger().invokeOnFlow(createDefaultApi().acknowledgeReward()) },
            onError = { } )

    fun loginWithMobile(
        mobileNumber: String, network: Network
    ): MutableLiveData<Any?> {

        val data = MutableLiveData<Any?>()

        // The request goes out over the given Network and carries the mobile number, the app hash
        // and a redirect URL built on the host from ApiHosts. An HTTP 200 posts the body, which
        // may be null. Any other code, such as 401, posts false, and an error also sets false.
        // Observers must therefore accept a body, null or false.
        ApiRequestExecutor.launchApiRequest(
                executeApi = {
                    createBureauApi(network).initiateBureauAuth(
                            "YOUR_CLIENT_ID",
                            mobileNumber,
                            RadioLyApplication.getInstance().getAppHash(),
                            "https://${ApiHosts.getApiHost()}/user_api/user.redirect"
                    )
                },
                onResult = { response ->
                    withContext(ioDispatcher) {
                        val result = if (response.code() == 200) {
                            response.body()
                        } else {
                            false
                        }
                        data.postValue(result)
                    }
                },
                onError = {
                    LiveDataUtils.updateLiveData(data, false)
                }
        )
        return data
    }

    fun fetchPendingNotifications(): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // Posts the body from defaultDispatcher, or sets null through LiveDataUtils on failure.
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getPendingNotification() },
                onResult = { response ->
                    withContext(defaultDispatcher) {
                        data.postValue(response.body())
                    }
                },

                onError = {
                    LiveDataUtils.updateLiveData(data, null)
                })
        return data
    }

    fun discoverAccount(network: Network): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // A new random id is stored on the application before launch. The request reads it back
        // from the application, not from this local, so it sends whatever id is stored when the
        // lambda runs. A second call made in between would replace it.
        val requestId = UUID.randomUUID().toString()
        RadioLyApplication.getInstance().requestId = requestId
        ApiRequests.launchApiRequest(
                request = {
                    createBureauApi(network).discoverBureauAccount(
                            "YOUR_APP_ID",
                            RadioLyApplication.getInstance().requestId
                    )
                },
                onSuccess = {
                    withContext(mainDispatcher) {
                        // Success posts whether the account is supported, switched onto the app
                        // dispatcher, while failure posts null directly from the calling context.
                        BureauSupportPoster(it, liveData)(this)
                    }
                },
                onError = {
                    liveData.postValue(null)
                }
        )
        return liveData
    }

    fun cancelSubscription(message: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // The posted Boolean reflects which handler ran: true on success and false on failure. The
        // body sent holds the current uid and the user's message.
        ApiRequests.launchApiRequest(
                request = {
                    createDefaultApi().cancelSubscription(
                            CancelSubscriptionPostBody(
                                    CommonLib.getUid(),
                                    message
                            )
                    )
                },
                onSuccess = {
                    liveData.postValue(true)
                },
                onError = {
                    liveData.postValue(false)
                }
        )
        return liveData
    }

    suspend fun fetchRewardAd(
            from: String?,
            page: Int,
            nShows: Int,
            type: String?,
            isRequestedTest: Boolean,
            extraData: String?,
            failedAds: Boolean?,
            adRequestId: String?
    ): RewardAdDataModel? {
        var ad: RewardAdDataModel? = null
        try {
            ad = createDefaultApi().fetchRewardAdData(
                    from,
                    page,
                    nShows,
                    type,
                    isRequestedTest,
                    extraData,
                    if (failedAds == true) "failed" else "",
                    adRequestId
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return ad
    }

    suspend fun requestCashback(txnType: String?, amount: Int): BaseResponse<*>? {
        var status: BaseResponse<*>? = null
        try {
            // A null uid is sent as an empty string. The transaction type and amount go into the
            // body unchanged.
            status = createDefaultApi().createCashbackTxn(
                    CashbackTxnRequest(
                            CommonLib.getUid() ?: "",
                            txnType,
                            amount
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return status
    }

    fun fetchUserReferrals(): MutableLiveData<Any?> {
        // The LiveData starts holding null, so an observer added before the request ends first
        // sees null and then the whole response, or null again on failure.
        val liveData = MutableLiveData<Any?>(null)
        ApiRequests.launchApiRequest(
                request = {
                    createDefaultApi().getUserReferrals(
                            CommonLib.getUid()
                    )
                },
                onSuccess = {
                    withContext(mainDispatcher) {
                        liveData.postValue(it)
                    }
                },
                onError = {
                    withContext(mainDispatcher) {
                        liveData.postValue(null)
                    }
                }
        )
        return liveData
    }

    fun fetchRewardAdsForUser(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // Sends getUserReferrals for the current uid and posts the response body, or null on
        // failure.
        ApiRequests.launchApiRequest(
                request = { createDefaultApi().getUserReferrals(CommonLib.getUid()) },
                onSuccess = { liveData.postValue(it.body()) },
                onError = { liveData.postValue(null) }
        )
        return liveData
    }

    fun createQuote(quoteShareModel: QuoteShareModel): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // Copies the eight quote fields into the request body. A result that
        // JsonUtils.isSuccessful accepts is posted from mainDispatcher; anything else emits null
        // through LiveDataUtils and records a GenericPaymentException with the uid.
        ApiRequestExecutor.launchApiRequest(
                executeApi = {
                    createDefaultApi().createQuote(
                            CreateQuoteRequestBody(
                                    quoteShareModel.ChapterId,
                                    quoteShareModel.QuoteStartNo,
                                    quoteShareModel.QuoteEndNo,
                                    quoteShareModel.ParaStartNo,
                                    quoteShareModel.ParaEndNo,
                                    quoteShareModel.QuoteText,
                                    quoteShareModel.BackgroundImageUrl,
                                    quoteShareModel.ShareMedium
                            )
                    )
                },
                onResult = { response ->
                    if (JsonUtils.isSuccessful(response)) {
                        withContext(mainDispatcher) {
                            liveData.postValue(response)
                        }
                    } else {
                        LiveDataUtils.emitValue(
                                liveData, null
                        )
                        FirebaseCrashlytics.getInstance()
                                .recordException(
                                GenericPaymentException(
                                    "content_api/book.get_list response null for "
                                    + CommonLib.getUid()
                                )
                        )
                    }
                }
        )
        return liveData
    }

    fun fetchContentReportingCategories(contentType: String?, contentId: String?): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        // Both the content type and the id may be null and are forwarded as they are. Observers
        // get the categories body, or null on failure.
        ApiRequests.launchApiRequest(
                request = {
                    createDefaultApi().getContentReportingCategories(contentType, contentId)
                },
                onSuccess = {
                    liveData.postValue(it.body())
                },
                onError = {
                    liveData.postValue(null)
                }
        )
        return liveData
    }

    /** Claim a free trial. */
    fun createFreeTrial(): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // Posts the whole response on success, not its body, and null on failure.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().createFreeTrial() },
            onSuccess = { data.postValue(it) },
            onError = { data.postValue(null) }
        )
        return data
    }

    suspend fun getWalletInfo(uid: String?): BaseResponse<*>? {
        // Calls getRewardedAd with the uid and returns its response, or null after recording any
        // failure.
        return try {
            val apiService = createDefaultApi()
            apiService.getRewardedAd(uid)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    suspend fun deductShowCoins(request: DeductCoinRequest?): BaseResponse<*>? {
        // body() is taken inside the api lambda. Retrofit leaves body() null for a non-2xx answer,
        // so a server-side rejection also comes back as null.
        return ApiRequestExecutor.executeApiRequest(
            api = { createDefaultApi().deductShowCoins(request).body() },
            onError = { }
        )
    }

    /** Returns the body on success, otherwise a response built from the error body. */
    suspend fun deductShowCoinsOrError(request: DeductCoinRequest?): BaseResponse<*>? {
        return try {
            val rawResponse = createDefaultApi().deductShowCoins(request)
            if (rawResponse.isSuccessful) {
                rawResponse.body()
            } else {
                // For a non-2xx answer, body() is null, so the error body is parsed instead. The
                // caller then gets BaseResponse.parse's result rather than null, and null comes
                // back only when the call or the parse throws.
                BaseResponse.parse(rawResponse.errorBody())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    suspend fun getRewardedVideoStreaks(
        showId: String?,
        contentId: Int?,
        packetId: Int?,
        streakId: Int?,
        isUnlock: Boolean?,
        unlockTill: String?,
        entityType: String?,
        adLevelStreamId: String?
    ): RvStreaksResponseWrapper<Any>? {
        // The eight arguments are forwarded unchanged, and only the body is returned. A non-2xx
        // answer therefore yields null, the same as a failure handled by the empty onError.
        return ApiRequestExecutor.executeApiRequest(
            api = {
                createDefaultApi().getRewardedVideoStreaks(
                    showId, contentId, packetId, streakId, isUnlock, unlockTill, entityType, adLevelStreamId
                ).body()
            },
            onError = { }
        )
    }

    suspend fun getGalriTia(uid: String?, seriesId: Int): GalriTiaResponse? {
        // GalriTiaFetcher gets the raw response, and its result becomes the method's return value.
        return ApiRequestExecutor.executeApiRequest(
            api = { GalriTiaFetcher()(createDefaultApi().getGalriTia(uid, seriesId)) },
            onError = { }
        )
    }

    fun deleteUser(uid: String): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // Posts the whole delete response on success, and null on failure.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().deleteUser(uid) },
            onSuccess = { data.postValue(it) },
            onError = { data.postValue(null) }
        )
        return data
    }

    fun getShowFeed(
        showId: String,
        appContext: String?,
        level: String?,
        topicId: String,
        parent: String?,
        gen: Int,
        queue: Int,
        entityType: String
    ): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // Both outcomes are delivered on the repository's dispatcher.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getShowFeed(showId, appContext, level, topicId, parent, gen, queue, entityType) },
            onSuccess = { withContext(mainDispatcher) { data.postValue(it) } },
            onError = { withContext(mainDispatcher) { data.postValue(null) } }
        )
        return data
    }

    /**
     * Unlike the other transaction calls, this one uses the default API with the order id and
     * token, not the payment host. The whole response or null is posted.
     */
    fun getNetBanksList(orderId: String, txnToken: String): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getNetBanksList(orderId, txnToken) },
            onSuccess = { data.postValue(it) },
            onError = { data.postValue(null) }
        )
        return data
    }

    /** The link's redirection; the LiveData gets the response body, or null on failure. */
    fun fetchRedirection(url: String): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        // The URL is passed to fetchRedirection as given.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().fetchRedirection(url) },
            onSuccess = { data.postValue(it.body()) },
            onError = { data.postValue(null) }
        )
        return data
    }

    /** Get store orders. */
    suspend fun getStoreOrders(progress: Boolean): List<*>? {
        return try {
            val apiService = createDefaultApi()
            // Returns getResult() of the orders response as a List<*>. If that call throws, null
            // is returned after the failure is recorded.
            apiService.getStoreOrders(progress).getResult()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Fetch the exit recommendations for a book
     */
    fun fetchExitRecommendationsByBook(bookId: String, sourcePage: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // ExitRecommendationFetcher receives the response and the LiveData on ioDispatcher.
        // Failures go to BookListEmptyReporter, which holds the same LiveData.
        ApiRequests.launchApiRequest(
            request = { createMainApi().getExitRecommendationsByBook(bookId, sourcePage) },
            onSuccess = { result -> withContext(ioDispatcher) { ExitRecommendationFetcher(result, resultLiveData).fetch() } },
            onError = BookListEmptyReporter(resultLiveData)
        )

        return resultLiveData
    }

    /**
     * Fetch campaign/promotion data
     */
    suspend fun fetchCampaign(campaignName: String, UTMSource: String): CampaignModel?{
        val crashlytics = FirebaseCrashlytics.getInstance()
        var result : CampaignModel? = null
        try {
            val response = createDefaultApi().getPromotions(campaignName, UTMSource)
            // If getResult() is not a CampaignModel, the cast throws ClassCastException. The
            // Exception catch takes it, and null is returned.
            val body = response.getResult() as CampaignModel?
            result = body
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }catch (t : Throwable){
            t.printStackTrace()
            crashlytics.recordException(t)
        }
        return result
    }

    /**
     * Fetch pincode details
     */
    fun fetchPincodeDetails(pincode: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // For example, pincode "560001" requests "pincode/560001" on the pincode host.
        // PostOfficeLookup handles the response and NullStringEmitter handles failure, both with
        // this LiveData.
        ApiRequests.launchApiRequest(
            request = { createPincodeApi().fetchPincodeService("pincode/$pincode") },
            onSuccess = PostOfficeLookup(resultLiveData),
            onError = NullStringEmitter(resultLiveData)
        )

        return resultLiveData
    }

    /**
     * Fetch tag feed
     */
    fun fetchTagFeed(tagId: String, page: Int, apiType: String): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // On ioDispatcher, PostResultLambda receives the tag entities for the page and API type,
        // and PostNullLambdaAltTwo handles failure.
        ApiRequests.launchApiRequest(
            request = { createMainApi().getTagEntities(tagId, page, apiType) },
            onSuccess = { result -> withContext(ioDispatcher) { PostResultLambda(resultLiveData, result)(this) } },
            onError = { _ -> withContext(ioDispatcher) { PostNullLambdaAltTwo(resultLiveData)(this) } }
        )

        return resultLiveData
    }

    /**
     * Fetch the exit recommendations
     */
    fun fetchExitRecommendations(bookId: String, sourcePage: String): MutableLiveData<ExitRecommendationData?> {
        val resultLiveData = MutableLiveData<ExitRecommendationData?>()

        // ExitRecommendationPoster runs on mainDispatcher with the response. BookListNullLogger
        // receives the error with the same LiveData.
        ApiRequests.launchApiRequest(
            request = { createMainApi().getExitRecommendations(bookId, sourcePage) },
            onSuccess = { result -> withContext(mainDispatcher) { ExitRecommendationPoster(result, resultLiveData)(this) } },
            onError = { BookListNullLogger(resultLiveData)(it) }
        )

        return resultLiveData
    }

    /**
     * Fetch unlock configuration
     */
    suspend fun fetchUnlockConfig(
        bookId: String,
        afterChapter: Int,
        source: String,
        isBulkEligible: Boolean?
    ): BaseResponse<*>? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        var result: BaseResponse<*>? = null
        try {
            // The bulk-reduce flag is null whenever AnalyticsConfig has no launch config, and it
            // is forwarded as null. The literal second argument is sent as it stands.
            val bulkUnlockReduceEligible = AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce

            val response = createDefaultApi().getCoinThresholdsUnlock(
                bookId,
                1,
                afterChapter,
                bulkUnlockReduceEligible,
                source,
                isBulkEligible
            )

            // If the response is not a BaseResponse, this cast throws. The catch below takes it,
            // and null is returned.
            result = response as BaseResponse<*>?
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (t: Throwable) {
            t.printStackTrace()
            crashlytics.recordException(t)
        }
        return result
    }

    /**
     * Fetch the explore feed
     */
    fun fetchExploreFeed(): MutableLiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()

        // ExploreBooksForwarder receives the explore feed response on ioDispatcher, and
        // EmptyResponseReporter receives failures.
        ApiRequests.launchApiRequest(
            request = { createMainApi().getExploreFeed() },
            onSuccess = { result -> withContext(ioDispatcher) { ExploreBooksForwarder(result, resultLiveData)(this) } },
            onError = { EmptyResponseReporter(resultLiveData)(it) }
        )

        return resultLiveData
    }

    /** Calls the API with the given value; returns null and reports the error if the call fails. */
    suspend fun requestBaseResponse(query: String): BaseResponse<*>? {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // The query is forwarded to getCoinThresholds unchanged. Reaching the final return
            // means the call threw.
            return createDefaultApi().getCoinThresholds(query)
        } catch (e: Exception) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        }
        return null
    }

    /**
     * Gets install deep link for the device
     */
    fun getInstallDeeplink(): LiveData<String?> {
        val installDeeplinkValue = MutableLiveData<String?>()
        // The scope's handler posts null if the request throws, so every path, failed or not,
        // posts exactly one value.
        val handler = CoroutineExceptionHandler { _, _ -> installDeeplinkValue.postValue(null) }
        val scope = CoroutineScope(ioDispatcher + handler)
        scope.launch {
            val call: Response<InstallDeeplinkResponseWrapper> = createDefaultApi().fetchInstallDeeplink(
                "user_api/device.install.deep_link/" + CommonLib.getDeviceId()
            )
            val response = call
            // Each missing level posts null: an unsuccessful response, a null body, or a body
            // without the deep-link model. Only a fully present chain posts the deep link, which
            // may itself be null.
            if (response.isSuccessful) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    val installDeeplinkModel = apiResponse.installDeeplinkModel
                    if (installDeeplinkModel != null) {
                        installDeeplinkValue.postValue(installDeeplinkModel.deepLink)
                    } else {
                        installDeeplinkValue.postValue(null)
                    }
                } else {
                    installDeeplinkValue.postValue(null)
                }
            } else {
                installDeeplinkValue.postValue(null)
            }
        }
        return installDeeplinkValue
    }

    /** Loads users via a paged API source. */
    fun loadPagedUsers(
        uId: String,
        action: String,
        page: Int
    ): MutableLiveData<PaginatedUserModelWrapper?> {
        val pagedUsers = MutableLiveData<PaginatedUserModelWrapper?>()
        // The body is assigned through value on mainDispatcher. No error handler is passed, so a
        // failed request leaves the value as set by the ApiRequests defaults.
        ApiRequests.launchApiRequest(
            request = { createDefaultApi().getUserActions(uId, action, page) },
            onSuccess = { payload ->
                val users = payload.body()
                withContext(mainDispatcher) {
                    pagedUsers.value = users
                }
            }
        )
        return pagedUsers
    }

    /**
     * Requests the configuration through the shared API helper
     */
    suspend fun fetchLaunchConfig() = ApiRequestExecutor.executeApiRequest(
        api = { LaunchConfigFetcher().start(createDefaultApi().fetchLaunchConfig()) },
        onError = { }
    )

    /**
     * Get user referrals
     */
    suspend fun getUserReferrals(): UserReferralsModel? {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // A null user id is sent as an empty string. The referrals body is returned, or null
            // after any failure is recorded.
            val userId = CommonLib.getUserId() ?: ""
            return createDefaultApi().getUserReferrals(userId).body()
        } catch (e: Exception) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            firebaseCrashlytics.recordException(e)
        }
        return null
    }
}
