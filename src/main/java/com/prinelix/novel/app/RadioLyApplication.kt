/*
 * Acts as the process-wide hub. onCreate sets the static instance, builds AppComponentImpl and has
 * it inject the lateinit use-case fields; after that, every alias accessor returns those same
 * objects. Most of the class is mutable state with no locking, read and written by screens,
 * interceptors and the auth-config handler. These fields live only in memory, so each process
 * start gets a new sessionId and every flag goes back to its initial value. Any accessor that
 * reaches a lateinit field, or the companion's instance, throws
 * UninitializedPropertyAccessException if it is used before onCreate has run.
 */
package com.prinelix.novel.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.di.AppComponentImpl
import app.repository.DataRepository
import app.upload.MiniPlayerStoryProvider
import app.upload.StoryUploadManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.prinelix.novel.R
import com.prinelix.novel.app.models.CountryModel
import com.prinelix.novel.app.models.IpLocaleModel
import com.prinelix.novel.app.models.LanguageConfigModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase
import com.prinelix.novel.model.DropDownSelectionModel
import com.prinelix.novel.model.NotificationConfigurationModel
import com.prinelix.novel.model.OnboardingScreensModel
import com.prinelix.novel.model.Result
import config.AppConfig
import dagger.android.DispatchingAndroidInjector
import io.branch.referral.Branch
import wallet.WalletUseCase
import java.util.UUID

/**
 * The application. onCreate builds the injection component and injects the use cases below; the
 * rest is state that screens share for the life of the process, and the configuration that the
 * server's auth config and Firebase Remote Config supply.
 */
class RadioLyApplication : Application() {

    // MARK: - Injected (RadioLyApplicationInjector writes these fields)

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The JVM getter is renamed, so Java reads this as fileUploadManagerValue(); Kotlin callers
     * still use the property name.
     */
    @get:JvmName("fileUploadManagerValue")
    lateinit var fileUploadManager: StoryUploadManager

    @get:JvmName("fireBaseEventUseCaseValue")
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    @get:JvmName("genericUseCaseValue")
    lateinit var genericUseCase: DefaultDataUseCase

    lateinit var storyShareManager: MiniPlayerStoryProvider

    /**
     * The default getter getUserUseCase() would clash on the JVM with the explicit
     * getUserUseCase() below, so it is renamed; the other *Value getters whose property has a
     * matching get function are renamed for the same reason.
     */
    @get:JvmName("userUseCaseValue")
    lateinit var userUseCase: UserUseCase

    @get:JvmName("walletUseCaseValue")
    lateinit var walletUseCase: WalletUseCase

    // MARK: - The component, under the names that callers use

    @get:JvmName("componentValue")
    lateinit var component: AppComponentImpl
        /**
         * It is assigned only in onCreate, and every component alias below reads this one field,
         * so all of them return the same AppComponentImpl.
         */
        private set

    fun component() = component
    fun getComponent() = component

    @get:JvmName("appComponentValue")
    val appComponent get() = component
    fun appComponent() = component
    fun getAppComponent() = component

    @get:JvmName("sharedDiComponentValue")
    val sharedDiComponent get() = component
    fun getSharedDiComponent() = component

    val radioLyComponent get() = component
    val activityComponent get() = component
    val userComponent get() = component
    val diComponent get() = component
    fun getStoryComponent() = component
    fun getAppDependencies() = component
    fun getMainActivityComponent() = component

    // MARK: - Use cases and repositories

    fun getUserUseCase() = userUseCase
    fun getWalletUseCase() = walletUseCase
    fun walletUseCase() = walletUseCase
    fun getGenericUseCase() = genericUseCase
    fun getDataUseCase() = genericUseCase
    val defaultDataUseCase get() = genericUseCase
    @get:JvmName("analyticsTrackerValue")
    val analyticsTracker get() = fireBaseEventUseCase
    fun getAnalyticsTracker() = fireBaseEventUseCase
    val uploadManager get() = fileUploadManager
    fun getMiniPlayerController() = fileUploadManager

    /**
     * Each call makes a new Lazy whose get() reads storyShareManager at the moment it is called,
     * not when the Lazy was made, so a Lazy obtained early still resolves once injection has run.
     */
    fun getMiniPlayerStories() = dagger.Lazy<MiniPlayerStoryProvider> { storyShareManager }
    fun getMiniPlayerStoryProviderLazy() = getMiniPlayerStories()

    // The user's repository: the user use case, over the local store and the server.
    @get:JvmName("repositoryValue")
    lateinit var repository: UserUseCase
    fun repository() = repository
    fun getRepository() = repository

    @get:JvmName("userRepositoryValue")
    val userRepository get() = userUseCase
    fun getUserRepository() = userRepository
    val postRepository get() = repository

    @get:JvmName("localRepositoryValue")
    val localRepository: DataRepository by lazy { component.localRepository() }
    fun getLocalRepository() = localRepository
    fun getDbInstance() = localRepository
    fun getLocalDataSource() = localRepository
    fun getCommentRepository() = localRepository
    fun getDataRepository() = localRepository
    val localStoryRepository get() = localRepository

    // MARK: - Configuration

    @JvmField
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    fun getFirebaseRemoteConfig() = firebaseRemoteConfig

    @JvmField
    val remoteConfig = firebaseRemoteConfig
    fun remoteConfig() = firebaseRemoteConfig
    fun getRemoteConfig() = firebaseRemoteConfig
    fun getAppConfig() = firebaseRemoteConfig

    /** Loads the defaults that ship with the app, then fetches and activates the remote values. */
    fun fetchRemoteConfig() {
        // Both calls return tasks that nothing here waits on, so reads made right after may still
        // see the shipped defaults until activation finishes.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.default_map)
        firebaseRemoteConfig.fetchAndActivate()
    }

    @get:JvmName("gsonValue")
    val gson = Gson()
    fun getGson() = gson

    // Written by AppRepository.applyAuthConfig from the server's auth config.
    var supportedLanguages = ArrayList<LanguageConfigModel>()
    /**
     * Like supportedLanguages above, these keep their initial values until the auth config is
     * applied, for example readerAnalyticsInterval stays -1, showReviewAfter 3 and
     * languagesSupported 1.
     */
    var onboardingLanguages = ArrayList<String>()
    var microEnabled = false
    /**
     * The setter is renamed so it does not clash with the explicit setReaderAnalyticsInterval(Int)
     * below, which is the name Java callers use; languagesSupported follows the same pattern.
     */
    @set:JvmName("readerAnalyticsIntervalValue")
    var readerAnalyticsInterval = -1
    var nativePlans = true
    var countryList = ArrayList<CountryModel>()
    var isExploreEnabled = true
    var loginOptions = ArrayList<String>()
    var showReviewAfter = 3

    @JvmField
    var onboardingScreensModel = OnboardingScreensModel()
    /**
     * The setter points deepLinkMap at the same map object, so later in-place changes to
     * campaignMap show through deepLinkMap. The initial HashMap is stored without running the
     * setter, so deepLinkMap stays null until campaignMap is first assigned.
     */
    var campaignMap = HashMap<String, String>()
        set(value) {
            field = value
            deepLinkMap = value
        }
    @set:JvmName("languagesSupportedValue")
    var languagesSupported = 1
    var notificationConfigurationModel: NotificationConfigurationModel? = null
    /**
     * While notificationConfigurationModel is null, each read builds a fresh
     * NotificationConfigurationModel(true, true) that is never stored, so two reads return two
     * different objects.
     */
    val config get() = notificationConfigurationModel ?: NotificationConfigurationModel(true, true)
    var forceUpdateAvailable = false
    var rowCoinsEnabled = true
    var reportCommentReasons: List<DropDownSelectionModel>? = null
    var reportUserReasons: List<DropDownSelectionModel>? = null
    var blockUserMessage: String? = null
    /** The key of the chapter texts that the server encrypts (ChapterDecryptor), from its config. */
    var chapterKey: String? = null
    var quoteThemes: List<Result>? = null

    fun setReaderAnalyticsInterval(interval: Int) {
        readerAnalyticsInterval = interval
    }

    fun setLanguagesSupported(count: Int) {
        languagesSupported = count
    }

    fun getLanguageConfigs() = supportedLanguages
    fun getAvailableLanguages() = supportedLanguages
    val countries get() = countryList

    /** The deep link of each install campaign, from the auth config. */
    @JvmField
    var deepLinkMap: Map<String, String>? = null

    // MARK: - Session state

    val sessionId: String = UUID.randomUUID().toString()
    /**
     * sessionId is a random UUID made once per process; sessionIdValue exposes that same string to
     * Java as a plain field.
     */
    @JvmField
    val sessionIdValue: String = sessionId
    val sessionTimeoutSeconds = 250
    var ipLocaleModel: IpLocaleModel? = null
    var userCountry: String? = null
    var loggedIn = false
    var profileImageUrl: String? = null
    var loginImageUrl: String? = null
    private var userModel: UserModel? = null
    var requestId: String? = null
    var obfuscatedProfileId: String? = null
    var googleBillingOrderId: String? = null
    var termsUrl = "https://payments.audioapp.example/terms-and-conditions/"
    var fallbackHost = ""
    // Set once ApiRequestInterceptor has switched to the fallback host, with the logging URL on it:
    // the URL that GroupDataHandler sends the analytics to. A run pointed at another API host
    // (AppConfig.apiHostOverride) logs there from the start.
    var fallbackActive = !AppConfig.apiHostOverride.isNullOrEmpty()
    var fallbackUrl = "https://${AppConfig.apiHostOverride}/v2/logging_data/log"
    var useCustomApiHost = false
    var customApiHost = ""
    /**
     * These delegate to other properties and have no storage of their own, so writing
     * useCustomAnalyticsUrl or customAnalyticsUrl writes fallbackActive or fallbackUrl, and the
     * other way round.
     */
    var useCustomAnalyticsUrl by this::fallbackActive
    var customAnalyticsUrl by this::fallbackUrl
    var rewardedAd: Any? = null
    private var rewardedAdLoader: Any? = null
    /**
     * It starts with no value, so an observer gets nothing until something posts one;
     * getLoginState hands out this mutable object itself.
     */
    private val loginState = MutableLiveData<Boolean?>()

    @JvmField var cachedResults = ArrayList<StoryModel>()
    @JvmField var reportReasons = ArrayList<String>()
    @JvmField var pendingOrderId: String? = null
    @JvmField var lastOrderId: String? = null
    @JvmField var isRatingEnabled = false
    @JvmField var isRatingShown = false
    @JvmField var isMoEngageReady = false
    @JvmField var isNetworkFallbackEnabled = false
    @JvmField var isStoreEnabled = true
    @JvmField var isVipFlowEnabled = false
    @JvmField var isReaderInForeground = false
    @JvmField var uacCampaignEnabled = false
    var appActive = false
    var isOffline = false
    var isForeground = false
    var isAdsDisabled = false
    var isDeepLinkHandled = false
    var isAutopayStatusUpdated = false
    var vipPurchasePending = false
    var userActionStarted = false
    var userActionPosted = false
    var bottomSheetUpdated = false
    var shouldRefreshLibrary = false
    var shouldRefreshFeed = false
    var shouldRefreshPlayer = false
    var networkRefresh = false
    var isRefreshingLibraryData = false
    var followStateChanged = false
    var isUserProfileUpdated = false
    var pendingRefresh = false
    var pendingReload = false
    var needsFollowingRefresh = false
    var needsProfileRefresh = false
    var libraryChanged = false
    var libraryChangedForUpdates = false
    var canNetworkRequestWithCacheInvalidationSet = false
    var isFromFeed = false
    /**
     * Kotlin would name this setter setPendingRefresh, the same JVM name as pendingRefresh's
     * setter, so it is renamed.
     */
    @set:JvmName("setIsPendingRefresh")
    var isPendingRefresh = false
    var openedFromNotification = false
    /** While set, FeedActivity shows the blocked-content dialog once and clears it. */
    @JvmField
    var showBlockedDialog = false

    // The install campaign, when the install came from an app campaign ad.
    var uacDataReady = false
    private var uacCampaign: String? = null
    /**
     * This is true only for a non-null, non-empty campaign.
     */
    fun isUacUser() = !uacCampaign.isNullOrEmpty()
    fun getUacCampaign() = uacCampaign
    /**
     * uacDataReady is set even for null or empty input, so callers can tell a known non-campaign
     * install from campaign data still pending.
     */
    fun setUacCampaign(campaign: String?) {
        uacCampaign = campaign
        uacDataReady = true
    }

    /**
     * The call only forwards to CommonLib; nothing is kept on the application.
     */
    fun setBranchReferrer(params: String?) = CommonLib.setBranchReferringParams(params)

    /** The stories of the home screen's daily schedule, kept in the database for the schedule screens. */
    fun getDailyScheduleStore() = this
    /**
     * toMutableList makes a copy, so the use case gets its own list and the caller's list stays as
     * it was passed.
     */
    fun setStories(stories: List<StoryModel>) = genericUseCase.saveShowsToLibrary(stories.toMutableList())

    // Set when a request must skip the cache once; ApiRequestInterceptor resets each after use.
    var subscribedShowsStale = false
    var userReviewStale = false
    var libraryFeedStale = false
    var showQuotesStale = false
    var contestStale = false
    var feedDataStale = false
    var showDetailsStale = false

    /** The application under the names that callers use for it. */
    operator fun invoke() = this
    fun getApp() = this
    fun getApplication() = this
    fun getSession() = this
    fun getUserSession() = this
    fun getSessionManager() = this
    val context: Context get() = this

    fun getLoginState() = loginState
    fun getUserModel() = userModel
    fun setUserModel(model: UserModel?) {
        userModel = model
    }
    /**
     * This returns packageName unchanged; nothing is hashed here.
     */
    fun getAppHash(): String = packageName
    fun isAppActive() = appActive
    /**
     * A new map is built on every call, pairing this process's sessionId with CommonLib's device
     * id.
     */
    fun trackingInfo() = mapOf("session_id" to sessionId, "device_id" to CommonLib.getDeviceId())

    fun markOpenedFromNotification() {
        openedFromNotification = true
    }

    /** A new messaging token: kept, and registered with the server for this device. */
    fun onFirebaseTokenReceived(token: String?) {
        // The order matters: the token is stored and marked as not yet sent before registration
        // starts, so it counts as unsent until something marks it sent. This needs the injected
        // userUseCase, so it throws if called before onCreate.
        CommonLib.setFirebaseToken(token)
        CommonLib.setFirebaseTokenSentToServer(false)
        userUseCase.registerDeviceToken(token)
    }

    /**
     * Any status other than SUCCESS, such as services that are missing or out of date, gives
     * false.
     */
    fun isGooglePlayServicesAvailable() =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

    fun setRewardedAdLoader(loader: Any?) {
        rewardedAdLoader = loader
    }

    fun getRewardedAdLoader() = rewardedAdLoader

    /**
     * Keys take the form "type:postId": addPostLike(2, "abc") stores "2:abc" and
     * clearPostLike("abc", 2) removes it, with the arguments in the other order. A null id is
     * skipped on add; on clear it forms "2:null", which add never stores, so nothing is removed.
     * Adding the same like twice keeps one entry.
     */
    private val postLikes = HashSet<String>()

    fun addPostLike(type: Int, postId: String?) {
        postId?.let { postLikes.add("$type:$it") }
    }

    fun clearPostLike(postId: String?, type: Int) {
        postLikes.remove("$type:$postId")
    }

    /**
     * The order is required. instance is set first so the static accessors already work while the
     * component is built and injects. component must exist before injectRadioLyApplication runs,
     * and repository can be copied only after injection has filled userUseCase, or the read would
     * throw.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        appInstance = this
        component = AppComponentImpl(this)
        component.injectRadioLyApplication(this)
        repository = userUseCase
        // The screens' deep-link sessions go through Branch.getInstance(), which this creates.
        Branch.getAutoInstance(this)
        fetchRemoteConfig()
        // The channel that pushes and local notifications post to ("inc_notification").
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every process start; creating a channel whose id already exists does
            // not reset an importance the user has changed. Channels do not exist below API 26, so
            // the call is skipped there.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("inc_notification", "Notifications", NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    /**
     * onCreate sets instance and appInstance to the same object. Every accessor below returns
     * instance, or its component, so all of them throw before onCreate.
     */
    companion object {
        @JvmStatic
        lateinit var instance: RadioLyApplication

        @JvmStatic
        lateinit var appInstance: RadioLyApplication

        @JvmName("getInstanceOf")
        fun getInstance() = instance

        @JvmStatic
        fun getMainApp() = instance

        fun getApplication() = instance
        fun getAppContext() = instance
        fun appContext() = instance
        fun getContext() = instance
        fun getAppState() = instance

        /**
         * The getter is renamed for the same reason: its default name would clash with
         * getAppContext() above.
         */
        @get:JvmName("appContextValue")
        val appContext get() = instance

        val mInstance get() = instance
        val radioLyApplicationInstance get() = instance
        val appCompanion get() = AppCompanion
        val session get() = instance
        val appSession get() = instance
        val holder get() = instance
        val DIwrapper get() = instance
        val component get() = instance.component
        fun component() = instance.component
        val appComponent get() = instance.component

        /**
         * These are process-wide public static fields starting at these values; they go back to
         * them only when the process restarts.
         */
        @JvmField var analyticsSource = "android"
        @JvmField var defaultScreen = "home"
        @JvmField var isExitConfirmed = false
        @JvmField var isReaderFlow = false
        @JvmField var isFromReader = false
        @JvmField var isReaderOpen = false
        @JvmField var isReaderScreen = false
        @JvmField var isIronSourceInitialized = false
        @JvmField var isAuthTokenRefreshed = false
        @JvmField var isApiErrorLogged = false
        @JvmField var isAppOpenAdEnabled = true
        @JvmField var isPriceLadderingEnabled = false
        @JvmField var walletUnlockSheetEnabled = false
        @JvmField var showAutoReadTimer = true
        @JvmField var showUnlockSheet = true
        @JvmField var exploreFeedLoaded = false
        @JvmField var userSessionActive = false
        @JvmField var userDataLoaded = false
        @JvmField var isRewardedAdLoading = false
        @JvmField var isRewardedAdShowing = false
        @JvmField var isRewardedIronSourceInitialized = false
        @JvmField var selectedNavigationItemId = 0
        @JvmField var pendingNavItemId: Int? = null
        @JvmField var pendingNavigationAction: Runnable? = null
        @JvmField var pendingRequestCount = 0
        @JvmField var activeDownloadCount = 0
        @JvmField var statusBarHeight = 0
        @JvmField var applicationHeight = 0
        @JvmField var lastSelectedTag: String? = null
        @JvmField var libraryFilterTag: String? = null
        @JvmField var pendingRedirectUrl: String? = null
        @JvmField var writeRedirectUrl: String? = null
        @JvmField var writerUrl: String? = null
        @JvmField var deeplinkType: String? = null
        @JvmField var deviceToken: String? = null
        @JvmField var shareSource: String? = null
        @JvmField var userReferralCode: String? = null
        @JvmField var pendingBottomSlider: Any? = null
    }

    /** RadioLyApplication.appCompanion: the application and its shared state. */
    object AppCompanion {
        val app get() = instance
        val appState get() = instance
    }
}
