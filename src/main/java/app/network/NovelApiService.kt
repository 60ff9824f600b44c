/*
 * Declares the app's HTTP calls as one Retrofit interface, and Retrofit builds the implementation
 * at runtime from the annotations; the interface holds no state of its own. Most methods are
 * suspend functions called from a coroutine. getPromotionFeed, getModuleDetails and
 * trackDeviceInstall instead return a Call, which the caller must execute or enqueue, and whose
 * raw ResponseBody it must parse and close itself. A method returning Response<T> hands an HTTP
 * error back as a value to check with isSuccessful, while one returning a bare body type such as
 * BaseResponse or RewardAdDataModel throws Retrofit's HttpException on a non-2xx status, so its
 * callers need a try/catch. Relative paths resolve against the base URL of the Retrofit instance
 * that creates the service, while an @Url argument gives the address directly and replaces that
 * base when it is absolute.
 */
package app.network

import com.prinelix.novel.ads.model.RvStreaksResponseWrapper
import com.prinelix.novel.app.ads.model.AckResponseData
import com.prinelix.novel.app.ads.model.BannerAdResponseWrapper
import com.prinelix.novel.app.ads.model.ExternalAdModel
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.ads.model.RewardedAdResponseWrapper
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.AuthConfigWrapper
import com.prinelix.novel.app.models.ContactSyncRequestModel
import com.prinelix.novel.app.models.ContactSyncResponseModel
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse
import com.prinelix.novel.app.models.FeedBackSubmitionResponse
import com.prinelix.novel.app.models.IpLocaleModel
import com.prinelix.novel.app.models.PaginatedUserModelWrapper
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.onboarding.model.OnboardingSearchResultWrapper
import com.prinelix.novel.app.payments.models.CancelSubscriptionPostBody
import com.prinelix.novel.app.payments.models.CashbackTxnResponse
import com.prinelix.novel.app.payments.models.CreateQuoteModel
import com.prinelix.novel.app.payments.models.CreateQuoteRequestBody
import com.prinelix.novel.app.payments.models.PaymentAllBanksResponseWrapper
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenRequest
import com.prinelix.novel.app.payments.models.PaymentPlansModelWrapper
import com.prinelix.novel.app.payments.models.PaymentUpdateOrderStatusRequestBody
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmSendOTPResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmTransactionStatusResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateOTPResponseWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateVPAResponseWrapper
import com.prinelix.novel.app.payments.models.PincodeServiceResponseWrapper
import com.prinelix.novel.app.payments.models.ProcessTransactionCODPostRequestBody
import com.prinelix.novel.app.payments.models.UpdateQuoteRequestBody
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import com.prinelix.novel.app.wallet.model.DeviceUpdateInstallRequest
import com.prinelix.novel.app.wallet.model.FreeCoinRequest
import com.prinelix.novel.app.wallet.model.GiftEligibleModel
import com.prinelix.novel.app.wallet.model.GiftingModel
import com.prinelix.novel.app.wallet.model.GiftingSuccessModel
import com.prinelix.novel.app.wallet.model.StoreOrder
import com.prinelix.novel.app.wallet.model.WalletPlanWrapper
import com.prinelix.novel.app.wallet.model.WalletPurchaseTransaction
import com.prinelix.novel.app.wallet.model.WalletUsageTransaction
import com.prinelix.novel.model.CampaignModel
import com.prinelix.novel.model.DeviceMetaDataUpdateModel
import com.prinelix.novel.model.InstallDeeplinkResponseWrapper
import com.prinelix.novel.model.InstallTrackingModel
import com.prinelix.novel.model.IsUserUnlockedModel
import com.prinelix.novel.model.LibraryHeaderModel
import com.prinelix.novel.model.OrderStatusModel
import com.prinelix.novel.model.OrderStatusResponse
import com.prinelix.novel.model.PlivoSendOtpModel
import com.prinelix.novel.model.PlivoVerifyOtpRequestModel
import com.prinelix.novel.model.PostActionModel
import com.prinelix.novel.model.PostRecordReportData
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.QuoteBackImageUrl
import com.prinelix.novel.model.ReportStatus
import com.prinelix.novel.model.ReportingCategoriesList
import com.prinelix.novel.model.SendGiftSuccessRequest
import com.prinelix.novel.model.ThresholdCoin
import com.prinelix.novel.model.UpdateInstallTrackingModel
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.UserSearchModel
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.gcd.AppsFlyerResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit endpoints of the novel backend and of the Paytm payment flow.
 */
interface NovelApiService {

    // region feed

    @GET("feed/novel_feed")
    fun getPromotionFeed(
        @Query("selected_topics") selectedTopics: String,
        @Query("api_type") type: String?,
        @Query("category") category: String?,
        @Query("onb_selected") selectedShowsFromOnb: String,
        @Query("is_unlocked") isUnlocked: Boolean?,
        @Query("variant_id") variantId: String?,
        @Query("page_no") pageNo: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("module_page_size") modulePageSize: Int?,
        @Query("is_eligible_upcoming_module_experiment") isEligibleUpcomingModuleExperiment: Boolean?,
        @Query("implicit_playlist_eligible") implicitPlaylistEligible: Boolean = false
    ): Call<ResponseBody>

    @GET("module/module_details")
    fun getModuleDetails(
        @Query("module_id") moduleId: String?,
        @Query("category") category: String?,
        @Query("page_no") pageNo: Int?,
        @Query("page_size") pageSize: Int?
    ): Call<ResponseBody>

    /**
     * Same path as getModuleDetails, but as a suspend call whose body Retrofit converts to
     * FeedWidgetPaginationModel. module_id and category are non-null here and are always sent,
     * while a null page_no or page_size is left out.
     */
    @GET("module/module_details")
    suspend fun getModuleDetailsPaged(
        @Query("module_id") moduleId: String,
        @Query("category") category: String,
        @Query("page_no") pageNo: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<com.prinelix.novel.app.models.FeedWidgetPaginationModel>

    /**
     * Pages by curr_ptr, an Int cursor the caller passes for each next page. tab_name and sort_by
     * default to null, so a call naming neither sends curr_ptr and, when it is non-null,
     * content_type.
     */
    @GET("feed_api/get_library_feed")
    suspend fun getLibraryFeed(
        @Query("curr_ptr") currentPtr: Int,
        @Query("content_type") contentType: String?,
        @Query("tab_name") tabName: String? = null,
        @Query("sort_by") sortBy: String? = null
    ): Response<com.prinelix.novel.app.models.LibraryFeedModel>

    /**
     * Shares the library feed path but adds profile_uid and has no content_type, tab_name or
     * sort_by, so the request carries only the profile and the cursor.
     */
    @GET("feed_api/get_library_feed")
    suspend fun getLibraryFeedForProfile(
        @Query("profile_uid") profileUid: String,
        @Query("curr_ptr") currentPtr: Int
    ): Response<com.prinelix.novel.app.models.LibraryFeedModel>

    /**
     * This endpoint names its cursor currPtr in camel case, unlike the curr_ptr of the other feed
     * calls, so aligning the key with them would change what the server receives. show_id,
     * topic_id, total_count, currPtr and entity_type are always sent; created_by, author_id and
     * last_widget_type are dropped when null.
     */
    @GET("feed_api/get_show_feed")
    suspend fun getShowFeed(
        @Query("show_id") showId: String,
        @Query("created_by") createdBy: String?,
        @Query("author_id") authorId: String?,
        @Query("topic_id") topicId: String,
        @Query("last_widget_type") lastWidgetType: String?,
        @Query("total_count") totalCount: Int,
        @Query("currPtr") currPtr: Int,
        @Query("entity_type") entity: String
    ): Response<com.prinelix.novel.model.PlayerFeedResponseWrapper>

    /**
     * Both parameters are non-null, so every request carries the cursor and profile_uid.
     */
    @GET("feed_api/get_profile_feed")
    suspend fun getProfileFeed(
        @Query("curr_ptr") currentPtr: Int,
        @Query("profile_uid") profileUid: String
    ): Response<com.prinelix.novel.app.models.CommunityUpdatesResponseWrapper>

    /**
     * Takes no arguments, so the request URL is the same on every call; the body converts straight
     * into ExploreBooks.
     */
    @GET("feed_api/novel_onb_explore_feed")
    suspend fun getExploreFeed(): Response<com.prinelix.novel.app.onboarding.model.ExploreBooks>

    /**
     * Like getExploreFeed, a parameterless GET; an HTTP error comes back inside the Response
     * rather than as an exception.
     */
    @GET("feed_api/get_hierarchical_explore_feed")
    suspend fun getHierarchicalExploreFeed(): Response<com.prinelix.novel.model.HierarchicalFeedModelWrapper>

    /**
     * Both parameters have Kotlin defaults and are non-null, so a call with no arguments still
     * sends both keys, with implicit_playlist_eligible=true. getPromotionFeed defaults the same
     * key to false, so the two calls differ unless the flag is passed explicitly.
     */
    @GET("feed_api/launch_config")
    suspend fun fetchLaunchConfig(
        @Query("last_listened_story") lastListenedStoryId: String = "",
        @Query("implicit_playlist_eligible") eligible: Boolean = true
    ): Response<com.prinelix.novel.app.models.LaunchConfigModelWrapper>

    // endregion

    // region auth

    @GET("v2/auth/initiate")
    suspend fun initiateBureauAuth(
        @Query("clientId") clientId: String,
        @Query("msisdn") mobileNumber: String,
        @Query("correlationId") associationKey: String,
        @Query("callbackUrl") redirectUrl: String
    ): Response<Void>

    /**
     * correlationId is nullable here, so a null value omits it and the request carries only
     * clientId; initiateBureauAuth takes it as a non-null String.
     */
    @GET("v2/auth/discover")
    suspend fun discoverBureauAccount(
        @Query("clientId") clientId: String,
        @Query("correlationId") correlationId: String?
    ): Response<com.prinelix.novel.model.BureauDiscoverResponseModel>

    /**
     * Takes the correlation id as a non-null String, so a caller holding the nullable form that
     * discoverBureauAccount accepts must resolve it before calling.
     */
    @GET("user_api/user.redirect")
    suspend fun redirectBureauUser(@Query("correlationId") correlationId: String): Response<com.prinelix.novel.model.BureauAccessResponseModel>

    /**
     * A POST whose ContactSyncRequestModel is serialized into the request body by the configured
     * converter; the matches come back as ContactSyncResponseModel inside a Response.
     */
    @POST("user_api/user.get_details_by_phone_number")
    suspend fun syncContacts(@retrofit2.http.Body contacts: ContactSyncRequestModel): Response<ContactSyncResponseModel>

    // endregion

    // region user actions

    @POST("user_api/user_action.update")
    suspend fun updateUserAction(@retrofit2.http.Body postActionModel: PostActionModel): Response<Void>

    /**
     * Same path as updateUserAction, but the body is sent as the given JSON object as it stands, so
     * fields not in PostActionModel can reach the server.
     */
    @POST("user_api/user_action.update")
    suspend fun updateUserActionRaw(@retrofit2.http.Body body: com.google.gson.JsonObject?): Response<Void>

    /**
     * The uid fills the {uid} path segment, and Retrofit URL-encodes it by default. The trailing
     * slash is part of the path, so removing it changes the requested URL.
     */
    @DELETE("user_api/user/{uid}/")
    suspend fun deleteUser(@retrofit2.http.Path("uid") uid: String): Response<Void>

    /**
     * With Response<PendingNotificationModel>, a 204 or 205 reply gives a null body(), which the
     * caller has to handle.
     */
    @GET("content_api/personalised_notification/")
    suspend fun getPendingNotification(): Response<com.prinelix.novel.app.models.PendingNotificationModel>

    /**
     * A paged list of users for one profile and action. action is sent as given, and curr_ptr
     * advances the page.
     */
    @GET("user_api/user.get_user_actions")
    suspend fun getUserActions(
        @Query("profile_uid") uid: String,
        @Query("action") action: String,
        @Query("curr_ptr") currPtr: Int
    ): Response<PaginatedUserModelWrapper>

    /**
     * Takes no parameters, unlike the library feed calls, so it cannot be pointed at another
     * profile.
     */
    @GET("user_api/user_library/")
    suspend fun getUserLibraryHeader(): Response<LibraryHeaderModel>

    /**
     * Returns BaseResponse<Unit> directly, so a non-2xx status throws HttpException instead of
     * returning.
     */
    @POST("user_api/ref_user_visit")
    suspend fun recordReferralVisit(@retrofit2.http.Body conversionDataString: UserReferralInviteRequest?): BaseResponse<Unit>

    /**
     * Returns all referrals for one profile in a single response; no cursor is sent.
     */
    @GET("user_api/user.get_all_referrals")
    suspend fun getUserReferrals(@Query("profile_uid") profileUid: String): Response<UserReferralsModel>

    // endregion

    // region wallet / coins

    @GET("wallet/coins/threshold")
    suspend fun getCoinThresholds(@Query("book_id") bookId: String): BaseResponse<MutableList<ThresholdCoin>>

    /**
     * Same path as getCoinThresholds with the unlock parameters added. The two nullable Booleans
     * drop out when null, so (bookId, 3, 12, null, src, null) sends book_id, count=3,
     * sequence_to_unlock_till=12 and source only.
     */
    @GET("wallet/coins/threshold")
    suspend fun getCoinThresholdsUnlock(
        @Query("book_id") bookId: String,
        @Query("count") count: Int,
        @Query("sequence_to_unlock_till") naturalSequenceNo: Int,
        @Query("is_eligible_bulk_unlock_reduce") isEligibleBulkUnlockReduce: Boolean?,
        @Query("source") source: String,
        @Query("freemium_paywall_screen") freemiumPayWallScreen: Boolean?
    ): BaseResponse<MutableList<ThresholdCoin>>

    /**
     * Each of the three parameters is nullable and is left out when null. The body type is
     * returned directly, so an HTTP error throws.
     */
    @GET("payment/coins.plans")
    suspend fun getCoinsPlans(
        @Query("coins_required") coinsRequired: Int?,
        @Query("coupon_code") couponCode: String?,
        @Query("page_name") pageName: String?
    ): BaseResponse<WalletPlanWrapper>

    /**
     * The reply has the same BaseResponse<MutableList<ThresholdCoin>> shape as the threshold GETs,
     * so one parsing path can read all three.
     */
    @POST("wallet/coins/free-coins")
    suspend fun getFreeCoins(@retrofit2.http.Body freeCoinRequest: FreeCoinRequest): BaseResponse<MutableList<ThresholdCoin>>

    /**
     * Unlike the other wallet calls, this one wraps BaseResponse in Response, so an HTTP error is
     * returned for inspection instead of thrown. The star projection leaves the payload without a
     * declared type.
     */
    @POST("content_api/show.deduct")
    suspend fun deductShowCoins(@retrofit2.http.Body deductCoinRequest: DeductCoinRequest?): Response<BaseResponse<*>>

    /**
     * Pages with a page key rather than a curr_ptr cursor; getCoinUsageHistory takes the same key.
     */
    @GET("wallet/coins/purchase")
    suspend fun getCoinPurchaseHistory(@Query("page") page: Int): BaseResponse<MutableList<WalletPurchaseTransaction>>

    /**
     * The counterpart of getCoinPurchaseHistory for spent coins. Both return the body type
     * directly, so a non-2xx status throws.
     */
    @GET("wallet/coins/usage")
    suspend fun getCoinUsageHistory(@Query("page") page: Int): BaseResponse<MutableList<WalletUsageTransaction>>

    /**
     * is_recharge is a non-null Boolean, so every request sends it as true or false.
     */
    @GET("store/module_order")
    suspend fun getStoreOrders(@Query("is_recharge") isRecharge: Boolean): BaseResponse<MutableList<StoreOrder>>

    /**
     * Both keys are required Strings, so a request always carries wallet_state and offer.
     */
    @GET("store/promotions")
    suspend fun getPromotions(@Query("wallet_state") walletState: String, @Query("offer") offer: String): BaseResponse<CampaignModel>

    /**
     * Returns RewardAdDataModel bare, so errors throw. coins_to_unlock, watch_counter and
     * ad_status are always sent; the nullable show_id, source, experiment flag, ad_source and
     * page_name drop out when null.
     */
    @GET("incent_campaign/campaign/reward_video_direct_flow")
    suspend fun fetchRewardAdData(
        @Query("show_id") bookId: String?,
        @Query("coins_to_unlock") coinsRequired: Int,
        @Query("watch_counter") watchCounter: Int,
        @Query("source") source: String?,
        @Query("is_eligible_rv_ads_experiment") isEligibleRvAdsExperiment: Boolean?,
        @Query("ad_source") adServer: String?,
        @Query("ad_status") adStatus: String,
        @Query("page_name") pageName: String?
    ): RewardAdDataModel

    /**
     * Built like the payment calls further down: mid and orderId go in the query, and the request
     * wrapper is the JSON body. The path is relative, so it reaches only the host named by the
     * base URL of the instance this service was created from.
     */
    @POST("userAsset/fetchBalanceInfo")
    suspend fun fetchPaytmBalance(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmFetchBalanceRequestWrapper: PaytmFetchBalanceRequestWrapper
    ): Response<PaytmFetchBalanceResponseWrapper>

    // endregion

    // region payments / checkout

    @GET("payment/get_all_plans")
    suspend fun getAllPaymentPlans(@Query("profile_uid") uid: String): Response<PaymentPlansModelWrapper>

    /**
     * A call passing only amount and planId relies on the defaults: show_id and
     * show_billing_dialog=false take their default values, client_side_ucb=true is sent, and
     * order_id, which defaults to null, is omitted.
     */
    @GET("payment/get_payment_options")
    suspend fun fetchPaymentWidgets(
        @Query("amount") amount: Double,
        @Query("plan_id") planId: String,
        @Query("show_id") showId: String? = "",
        @Query("show_billing_dialog") showBillingDialog: Boolean = false,
        @Query("order_id") orderId: String? = null,
        @Query("client_side_ucb") clientSideUcb: Boolean = true
    ): Response<PaymentWidgetsWrapperModel>

    /**
     * A null value is left out of the query, so the server applies its default.
     */
    @GET("payment/get_pg_txn_token")
    suspend fun getPaymentGatewayTokenWithDetails(
        @Query("order_id") existingOrderId: String?,
        @Query("amount") amount: Double,
        @Query("plan_id") planId: String,
        @Query("preferred_pg") preferredGateway: String,
        @Query("currency") currencyCode: String,
        @Query("postal_code") postalCode: String,
        @Query("c_locale") locale: String?,
        @Query("show_id") showId: String?,
        @Query("billing_name") billingName: String?,
        @Query("billing_phone") billingPhone: String?,
        @Query("billing_email") billingEmail: String?,
        @Query("billing_line_1") billingLine1: String?,
        @Query("billing_zip_code") billingZipCode: String?,
        @Query("billing_city") billingCity: String?,
        @Query("billing_state") billingState: String?,
        @Query("billing_country_iso") billingCountryISOCode: String?,
        @Query("paypalNonce") paypalNonce: String?,
        @Query("payment_method_id") paymentMethodId: String?,
        @Query("is_subscription") isSubscription: Boolean?
    ): Response<PaymentGatewayTokenModel>

    /**
     * Same path as getPaymentGatewayTokenWithDetails, but sent as a POST with its fields in a
     * PaymentGatewayTokenRequest body instead of query parameters. Both return
     * PaymentGatewayTokenModel.
     */
    @POST("payment/get_pg_txn_token")
    suspend fun createPaymentGatewayToken(@retrofit2.http.Body paymentGatewayTokenRequest: PaymentGatewayTokenRequest): Response<PaymentGatewayTokenModel>

    /**
     * Has no body and no parameters; only the HTTP status in the Response<Void> tells the caller
     * whether it succeeded.
     */
    @POST("payment/create_free_trial")
    suspend fun createFreeTrial(): Response<Void>

    /**
     * Takes its details in CancelSubscriptionPostBody, while resumeSubscription posts nothing.
     * Both report their outcome only through the status code.
     */
    @POST("payment/cancel_subscription")
    suspend fun cancelSubscription(@retrofit2.http.Body cancelSubscriptionPostBody: CancelSubscriptionPostBody): Response<Void>

    @POST("payment/resume_subscription")
    suspend fun resumeSubscription(): Response<Void>

    /**
     * A null PayPal identifier is left out of the query.
     */
    @GET("payment/get_transaction_status")
    suspend fun getTransactionStatus(
        @Query("order_id") orderId: String,
        @Query("paypal_tid") paypalTid: String?,
        @Query("paypal_order_id") paypalOrderId: String?,
        @Query("paypal_subscription_id") paypalSubId: String?,
        @Query("rewards_used") rewardsUsed: Boolean?
    ): Response<PaytmTransactionStatusResponseWrapper>

    /**
     * Looks up an order by id alone. getTransactionStatus adds the PayPal ids and returns a
     * different wrapper.
     */
    @GET("payment/get_order_status")
    suspend fun getOrderStatus(@Query("order_id") orderId: String): Response<OrderStatusModel>

    /**
     * The request body carries the update, and the reply is OrderStatusResponse, a different type
     * from the OrderStatusModel read by getOrderStatus.
     */
    @POST("payment/update_order_status")
    suspend fun updateOrderStatus(@retrofit2.http.Body paymentUpdateOrderStatusRequestBody: PaymentUpdateOrderStatusRequestBody): Response<OrderStatusResponse>

    /**
     * Response<Void> discards any reply body, so the status code is the only result.
     */
    @POST("payment/post_cod")
    suspend fun postCodTransaction(@retrofit2.http.Body processTransactionCODPostRequestBody: ProcessTransactionCODPostRequestBody): Response<Void>

    /**
     * The trailing slash is part of the path. BaseResponse is returned directly, so a failed
     * status throws.
     */
    @POST("payment/cashback_txn/")
    suspend fun createCashbackTxn(@retrofit2.http.Body body: com.prinelix.novel.app.wallet.model.CashbackTxnRequest): BaseResponse<CashbackTxnResponse>

    /**
     * Requires a txnToken alongside the order id, so it can be called only once a transaction
     * token for that order is in hand.
     */
    @GET("payment/get_nb_banks")
    suspend fun getNetBanksList(
        @Query("order_id") orderId: String,
        @Query("txnToken") txnToken: String
    ): Response<PaymentAllBanksResponseWrapper>

    @GET
    suspend fun fetchRedirection(@retrofit2.http.Url url: String): Response<BaseResponse<Any>>

    /**
     * Also addressed by a caller-supplied URL. The reply is a JSON array converted to
     * List<PincodeServiceResponseWrapper>.
     */
    @GET
    suspend fun fetchPincodeService(@retrofit2.http.Url url: String): Response<List<PincodeServiceResponseWrapper>>

    // endregion

    // region ads / incent / bingers

    @POST("content_api/ads.get_eligible_ad")
    suspend fun getInterstitialAd(@Query("placement_type") placementType: String?): com.prinelix.novel.model.InterstitialAdResponse

    /**
     * The four eligible-ad methods POST to the same path with only placement_type in the query, so
     * the return type decides how the reply is parsed, not the request. This one returns
     * BaseResponse directly and throws on a non-2xx status.
     */
    @POST("content_api/ads.get_eligible_ad")
    suspend fun getRewardedAd(@Query("placement_type") placementType: String?): BaseResponse<RewardedAdResponseWrapper>

    /**
     * The banner variant; like getRewardedAd, it throws HttpException on an HTTP error.
     */
    @POST("content_api/ads.get_eligible_ad")
    suspend fun getEligibleBannerAd(@Query("placement_type") placementType: String?): BaseResponse<BannerAdResponseWrapper>

    /**
     * The only eligible-ad variant that wraps its result in Response, so its caller checks
     * isSuccessful instead of catching an exception.
     */
    @POST("content_api/ads.get_eligible_ad")
    suspend fun getEligibleExternalAd(@Query("placement_type") placementType: String?): Response<BaseResponse<ExternalAdModel>>

    /**
     * The acknowledgement model travels as the JSON body, and the result carries only a status.
     */
    @POST("user_api/ads_acknowledgment")
    suspend fun acknowledgeAd(@retrofit2.http.Body adAcknowledgement: com.prinelix.novel.model.ads.AdAcknowledgement?): Response<Void>

    /**
     * Both arguments have defaults. Kotlin evaluates CommonLib.getUid() afresh on each call that
     * omits uid, and watch_counter defaults to 0.
     */
    @GET("incent_campaign/campaign/acknowledge_reward")
    suspend fun acknowledgeReward(
        @Query("uid") uid: String = CommonLib.getUid(),
        @Query("watch_counter") watchCounter: Int = 0
    ): Response<com.prinelix.novel.model.mystore.OfferWallAcknowledgeResponse>

    /**
     * Returns BaseResponse<AckResponseData> directly, so an HTTP error throws HttpException.
     */
    @POST("v2/incent_campaign/campaign/create_watch_reward")
    suspend fun createWatchRewardAck(@retrofit2.http.Body watchVideoAckRequest: WatchVideoAckRequest?): BaseResponse<AckResponseData>

    /**
     * A GET that reports an event purely through query parameters. Every parameter is a nullable
     * String, coins_offered included, so the count travels as text and any null entry is omitted.
     */
    @GET("v2/user_api/incent/video/postback")
    suspend fun postIncentVideoPostback(
            @Query("client_asset") clientAsset: String?,
            @Query("client_asset_action") clientAssetAction: String?,
            @Query("action_type") actionType: String?,
            @Query("coins_offered") coinsOffered: String?,
            @Query("token") token: String?,
            @Query("client_hash") clientHash: String?,
            @Query("source") source: String?
    ) : BaseResponse<*>

    /**
     * The streak payload's shape follows user_action (ApiClient's deserializer picks it), so the
     * same endpoint serves different response shapes; the Int and Boolean parameters are nullable so they can be left
     * out of the query.
     */
    @GET("content_api/chapters/rewarded-video-streaks")
    suspend fun getRewardedVideoStreaks(
        @Query("user_action") userAction: String?,
        @Query("total_rewarded_chapters") totalRewardedChapters: Int?,
        @Query("total_videos") totalVideos: Int?,
        @Query("watch_counter") watchCounter: Int?,
        @Query("is_spender") isSpender: Boolean?,
        @Query("last_unlocked_chapter_id") lastUnlockedChapterId: String?,
        @Query("book_id") bookId: String?,
        @Query("page_name") pageName: String?
    ): Response<RvStreaksResponseWrapper<Any>>

    /**
     * The key is template_ids, but the parameter is a single String, which Retrofit sends as one
     * value without splitting it.
     */
    @GET("content_api/template_banner_view")
    suspend fun getTemplateBannerView(
        @Query("book_id") bookId: String?,
        @Query("chapter_id") chapterId: String?,
        @Query("template_ids") templateId: String?,
        @Query("template_type") templateType: String?
    ): Response<com.prinelix.novel.app.gallelio.ui.base.BingersInviteTemplateResponse>

    /**
     * A parameterless GET whose reply converts to ContinueWritingResponse.
     */
    @GET("content_api/get_continue_writing_details")
    suspend fun getContinueWritingDetails(): Response<com.prinelix.novel.app.gallelio.model.ContinueWritingResponse>

    /**
     * page_no is non-null and always sent, while a null category_id is dropped.
     */
    @GET("content_api/book.get_short_stories/")
    suspend fun getGalriTia(
        @Query("category_id") categoryId: String?,
        @Query("page_no") pageNumber: Int
    ): Response<com.prinelix.novel.app.gallelio.model.GalriTiaResponse>

    // endregion

    // region chapters / books / content

    @GET
    suspend fun fetchBookModel(@retrofit2.http.Url url: String): Response<com.prinelix.novel.model.BookModelWrapper>

    /**
     * As with fetchBookModel, the caller builds the full URL, including any query string, so the
     * chapter's path and parameters are decided outside this interface.
     */
    @GET
    suspend fun fetchChapterModel(@retrofit2.http.Url url: String): Response<com.prinelix.novel.model.ChapterModelWrapper>

    /**
     * Both keys are required and always sent.
     */
    @GET("content_api/book.get_list/")
    suspend fun getExitRecommendations(
        @Query("book_id") bookId: String,
        @Query("source_page") sourcePage: String
    ): Response<com.prinelix.novel.model.ExitRecommendationData>

    /**
     * Has the same path, parameters and result type as getExitRecommendations, so the two build
     * identical requests for identical arguments.
     */
    @GET("content_api/book.get_list/")
    suspend fun getExitRecommendationsByBook(
        @Query("book_id") bookId: String,
        @Query("source_page") sourcePage: String
    ): Response<com.prinelix.novel.model.ExitRecommendationData>

    /**
     * Both topic_id and entity_type are required, and the reply converts to
     * ChartFeedUserModelWrapper.
     */
    @GET("content_api/topic.get_entities")
    suspend fun getTopicEntities(
        @Query("topic_id") topicId: String,
        @Query("entity_type") entityType: String
    ): Response<com.prinelix.novel.app.models.ChartFeedUserModelWrapper>

    /**
     * Pages with the curr_ptr key, although the Kotlin parameter is named page.
     */
    @GET("content_api/tag.get_entities")
    suspend fun getTagEntities(
        @Query("tag_id") tagId: String,
        @Query("curr_ptr") page: Int,
        @Query("api_type") apiType: String
    ): Response<com.prinelix.novel.app.models.TagFeedResponseModel>

    /**
     * Looks up quote metadata by book id only.
     */
    @GET("content_api/fetch_quote_meta")
    suspend fun getQuoteMeta(@Query("book_id") bookId: String): Response<QuoteBackImageUrl>

    // endregion

    // region search

    @GET("search/user.search")
    suspend fun searchUsers(
        @Query("query") quer: String,
        @Query("isAuto") isAuto: Boolean,
        @Query("entity_type") type: String
    ): Response<UserSearchModel>

    /**
     * The reply uses OnboardingSearchResultWrapper from the onboarding package.
     */
    @GET("search/show.search")
    suspend fun searchShows(@Query("query") query: String): Response<OnboardingSearchResultWrapper>

    // endregion

    // region reviews / comments

    @GET("social/comment.get_all_user_reviews")
    suspend fun getUserReviews(@Query("profile_uid") uid: String): Response<CommentModelWrapper>

    /**
     * createQuote and updateQuote POST to the same path and differ only in body type, so the
     * server can tell a create from an update only by the payload.
     */
    @POST("social/quotes/")
    suspend fun createQuote(@retrofit2.http.Body createQuoteRequestBody: CreateQuoteRequestBody): BaseResponse<CreateQuoteModel>

    /**
     * Shares createQuote's path and returns the same CreateQuoteModel, thrown as HttpException on
     * failure.
     */
    @POST("social/quotes/")
    suspend fun updateQuote(@retrofit2.http.Body updateQuoteRequestBody: UpdateQuoteRequestBody): BaseResponse<CreateQuoteModel>

    // endregion

    // region misc / app config / other

    @GET("nudge/app-update/")
    suspend fun getAppUpdateSheet(@Query("target_app_version") targetAppVersion: Int?): Response<com.prinelix.novel.model.appupdate.AppUpdateSheetArgs>

    /**
     * The relative path json/ takes no parameters, so the answer depends only on the host named by
     * the base URL of the instance used.
     */
    @GET("json/")
    suspend fun getIpLocale(): Response<IpLocaleModel>

    @GET("user_api/get_config")
    suspend fun getAuthConfig(): Response<AuthConfigWrapper>

    @GET("user_api/user.is_unlocked")
    suspend fun getUnlockStatus(): Response<IsUserUnlockedModel>

    /**
     * A GET with no body or parameters whose only result is the status code.
     */
    @GET("user_api/user.update_unlock_status")
    suspend fun updateUnlockStatus(): Response<Void>

    /**
     * A null device id drops the only query key, so the request goes out bare.
     */
    @GET("user_api/appsflyer_gcd")
    suspend fun getAppsFlyerGcd(@Query("appsflyer_device_id") appsFlyerDeviceId: String?): Response<AppsFlyerResponse>

    /**
     * Both report endpoints reply with ReportStatus, so one status handler can serve
     * postContentReport and postRecordReportType.
     */
    @POST("content/report")
    suspend fun postContentReport(@retrofit2.http.Body postReportData: PostReportData): Response<ReportStatus>

    @POST("content/record_report_type")
    suspend fun postRecordReportType(@retrofit2.http.Body postRecordReportData: PostRecordReportData): Response<ReportStatus>

    /**
     * Either id may be null and is then omitted from the query.
     */
    @GET("content/content_reporting")
    suspend fun getContentReportingCategories(
        @Query("book_id") bookId: String?,
        @Query("chapter_id") chapterId: String?
    ): Response<ReportingCategoriesList>

    /**
     * The trailing slash is part of the path, and the result is status-only.
     */
    @POST("user_api/device_meta/")
    suspend fun updateDeviceMeta(@retrofit2.http.Body deviceMetaDataUpdateModel: DeviceMetaDataUpdateModel): Response<Void>

    /**
     * Returns a typed DeviceInstallResponseResultWrapper. trackDeviceInstall posts to a different
     * path and returns a Call.
     */
    @POST("user_api/device.install/")
    suspend fun trackInstall(@retrofit2.http.Body installTrackingModel: InstallTrackingModel): Response<com.prinelix.novel.model.DeviceInstallResponseResultWrapper>

    /**
     * Returns a Call<ResponseBody>, so nothing is sent until the caller executes or enqueues it,
     * and the caller must close the raw body.
     */
    @POST("user_api/device.track_install")
    fun trackDeviceInstall(
        @retrofit2.http.Body postDeviceRegisterModel: DeviceUpdateInstallRequest
    ): Call<ResponseBody>

    /**
     * A PUT to an address supplied at runtime, with UpdateInstallTrackingModel as the body.
     */
    @PUT
    suspend fun updateInstallTracking(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Body updateInstallTrackingModel: UpdateInstallTrackingModel
    ): Response<Void>

    /**
     * The caller supplies the URL, so the deeplink source is not fixed in this interface.
     */
    @GET
    suspend fun fetchInstallDeeplink(@retrofit2.http.Url url: String): Response<InstallDeeplinkResponseWrapper>

    @GET("payment/get_gift_options")
    suspend fun getGiftOptions(@Query("author_uid") authorId: String): Response<GiftingModel>

    /**
     * Both author_uid and book_id are nullable and are dropped when null.
     */
    @GET("payment/gift_flow_eligible")
    suspend fun checkGiftEligibility(@Query("author_uid") authorId: String?, @Query("book_id") book_id: String?): Response<GiftEligibleModel>

    /**
     * The reply, GiftingSuccessModel, comes wrapped in Response, so an HTTP error is returned
     * instead of thrown.
     */
    @POST("wallet/author_gift/")
    suspend fun sendGiftSuccess(@retrofit2.http.Body sendGiftSuccessRequest: SendGiftSuccessRequest): Response<GiftingSuccessModel>

    /**
     * Both rating calls return BaseResponse directly and throw HttpException on a non-2xx status.
     */
    @POST("rating/app")
    suspend fun submitFeedback(@retrofit2.http.Body request: com.prinelix.novel.app.models.FeedBackSubmitionRequest?): BaseResponse<FeedBackSubmitionResponse>

    @GET("rating/app/nudge")
    suspend fun getFeedbackPopup(): BaseResponse<FeedBackPopupDialogResponse>

    /**
     * Every call in this group takes mid and orderId as query keys next to a typed JSON body.
     */
    @POST("login/sendOtp")
    suspend fun sendPaytmOtp(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmSendOTPRequestWrapper: PaytmSendOTPRequestWrapper
    ): Response<PaytmSendOTPResponseWrapper>

    /**
     * Pairs with sendPaytmOtp through the same mid and orderId keys, each with its own request and
     * response wrapper.
     */
    @POST("login/validateOtp")
    suspend fun validatePaytmOtp(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmValidateOTPRequestWrapper: PaytmValidateOTPRequestWrapper
    ): Response<PaytmValidateOTPResponseWrapper>

    /**
     * The four processTransaction methods POST to one path; only their body and response wrapper
     * types differ, so the method chosen decides the payload shape and how the reply is parsed.
     */
    @POST("theia/api/v1/processTransaction")
    suspend fun processPaytmWalletTransaction(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmProcessTransactionWalletRequestWrapper: PaytmProcessTransactionWalletRequestWrapper
    ): Response<PaytmProcessTransactionWalletResponseWrapper>

    /**
     * The UPI variant of processTransaction.
     */
    @POST("theia/api/v1/processTransaction")
    suspend fun processPaytmUpi(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmProcessTransactionUPIRequestWrapper: PaytmProcessTransactionUPIRequestWrapper
    ): Response<PaytmProcessTransactionUPIResponseWrapper>

    /**
     * The net banking variant of processTransaction.
     */
    @POST("theia/api/v1/processTransaction")
    suspend fun processPaytmNetBanking(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmProcessTransactionNetBankingRequestWrapper: PaytmProcessTransactionNetBankingRequestWrapper
    ): Response<PaytmProcessTransactionNetBankingResponseWrapper>

    /**
     * The UPI collect variant of processTransaction.
     */
    @POST("theia/api/v1/processTransaction")
    suspend fun processPaytmUpiCollect(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmProcessTransactionUPICollectRequestWrapper: PaytmProcessTransactionUPICollectRequestWrapper
    ): Response<PaytmProcessTransactionUPICollectResponseWrapper>

    /**
     * Shares the theia/api/v1 prefix with processTransaction and follows the same mid and orderId
     * query layout.
     */
    @POST("theia/api/v1/vpa/validate")
    suspend fun validatePaytmVpa(
        @Query("mid") mid: String,
        @Query("orderId") orderId: String,
        @retrofit2.http.Body paytmValidateVPARequestWrapper: PaytmValidateVPARequestWrapper
    ): Response<PaytmValidateVPAResponseWrapper>

    /**
     * A GET whose three keys are required Strings, with channel passed through as given.
     */
    @GET("user_api/user.send_otp")
    suspend fun sendPlivoOtp(
        @Query("phone_number") phoneNumber: String,
        @Query("country_code") countryCode: String,
        @Query("channel") channel: String
    ): Response<PlivoSendOtpModel>

    /**
     * Sends the caller's value in the client-secret-key header on this request only. The OTP
     * details go in the body, and the reply reuses PlivoSendOtpModel, the type sendPlivoOtp
     * returns.
     */
    @POST("user_api/user.verify_otp")
    suspend fun verifyPlivoOtp(
        @retrofit2.http.Header("client-secret-key") requestKey: String,
        @retrofit2.http.Body plivoVerifyOtpRequestModel: PlivoVerifyOtpRequestModel
    ): Response<PlivoSendOtpModel>

    // endregion
}
