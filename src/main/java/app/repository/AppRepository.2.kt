package app.repository

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequests
import app.util.NetworkStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.NotificationConfigurationModel
import com.prinelix.novel.model.OnboardingScreensModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Returns the coin usage history response for the given user
     * Returns null on failure
     *
     * @param userId The user ID
     */
    suspend fun fetchCategoryData(userId: Int): BaseResponse? {
        // Exception and Throwable are both caught so that neither stops the caller; each is
        // recorded in Crashlytics and the result becomes null.
        return try {
            val api = createDefaultApi()
            api.getCoinUsageHistory(userId)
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
        // A new LiveData is made on every call, so each caller observes only its own request.
        val liveData = MutableLiveData<Any?>()

        ApiRequests.launchApiRequest(
            requestFunction = suspend { createDefaultApi().fetchPlan(amount, planId, category, isSpecial, planType) },
            successHandler = { response ->
                withContext(mainDispatcher) {
                    // Assigning value must happen on the main thread, hence the switch; a null
                    // body is stored as null, the same as a failure.
                    liveData.value = response.body()
                }
            },
            errorHandler = {
                liveData.postValue(null)
            }
        )

        return liveData
    }

    /**
     * Submits the given values and returns the response
     */
    suspend fun submitPaymentDetails(
        amount: String?,
        currency: String?,
        paymentMethod: String?,
        transactionId: String?
    ): Any? {
        // The error handler does nothing, so the value returned on failure is whatever
        // executeApiRequest gives back.
        return ApiRequests.executeApiRequest(
            requestFunction = {
                createDefaultApi().getTemplateBannerView(amount, currency, paymentMethod, transactionId)
            },
            errorHandler = { }
        )
    }

    /**
     * Fetches data for a specific book ID
     *
     * @param bookId The book ID to fetch
     * @return LiveData containing the response or null on failure
     */
    fun fetchBookDetails(bookId: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        ApiRequests.launchApiRequest(
            requestFunction = suspend { createDefaultApi().getQuoteMeta(bookId) },
            successHandler = { liveData.postValue(it.body()) },
            errorHandler = { liveData.postValue(null) }
        )

        return liveData
    }

    /**
     * Fetches the app update sheet for the given ID
     *
     * @param seriesId The ID to fetch
     * @return LiveData containing the response or null on failure
     */
    fun fetchSeriesLiveData(seriesId: Int): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        ApiRequests.launchApiRequest(
            requestFunction = suspend {
                createDefaultApi().getAppUpdateSheet(seriesId)
            },
            successHandler = { response ->
                withContext(mainDispatcher) {
                    liveData.value = response.body()
                }
            },
            errorHandler = { liveData.postValue(null) }
        )

        return liveData
    }

    /**
     * Callers pass the LiveData to observe; it always gets null, on success, failure or no
     * network, and the loaded config is read from the application object.
     */
    fun applyAuthConfig(updateLiveData: MutableLiveData<Any?>){
        val networkStatus = NetworkStatus.from(RadioLyApplication.getInstance())
        // With no connection the observer gets null at once, and no request is made, so the
        // application fields keep their earlier values.
        if(!networkStatus.isConnected()){
            updateLiveData.postValue(null)
            return
        }
        // The handler catches any failure thrown inside the launched block, such as a network
        // error or a null authConfigModel, and posts null so the observer is still told the
        // request ended.
        val coroutineScope = CoroutineScope(ioDispatcher + CoroutineExceptionHandler { _, _ ->
            updateLiveData.postValue(null)
        })

        coroutineScope.launch {
            val response = createDefaultApi().getAuthConfig()
            if(response.isSuccessful){
                response.body()?.let {
                    val app = RadioLyApplication.getInstance()
                    // Copied into new lists so the application does not hold the response's own
                    // list objects.
                    app.supportedLanguages = ArrayList(it.authConfigModel.supportedLanguages)
                    app.onboardingLanguages = ArrayList(it.authConfigModel.onboardingLanguageList)
                    app.microEnabled = it.authConfigModel?.isMicroEnable ?: false
                    // Minus one is passed when no interval is given.
                    app.setReaderAnalyticsInterval(it.authConfigModel?.readerAnalyticsInterval ?: -1)
                    app.nativePlans = it.authConfigModel?.isNativePlans ?: true
                    app.countryList = it.authConfigModel?.countryList ?: ArrayList()
                    // Entries are added to or overwrite the shared map by code; codes left over
                    // from an earlier config are never removed.
                    it.authConfigModel.countryList.forEach {
                        CommonLib.countryToCountryCodeMap[it.code] = it.dialCode
                    }

                    app.isExploreEnabled = it.authConfigModel?.isExploreEnabled ?: true
                    app.loginOptions = it.authConfigModel?.loginOptions ?: ArrayList()
                    // Three is the default used when the config leaves showReviewAfter unset.
                    app.showReviewAfter = it.authConfigModel?.showReviewAfter ?: 3
                    app.onboardingScreensModel = it.authConfigModel?.onboardingScreensModel ?: OnboardingScreensModel()
                    app.campaignMap = it.authConfigModel?.campaignMap ?: HashMap()
                    app.setLanguagesSupported(it.authConfigModel?.languagesSupported ?: 1)
                    app.notificationConfigurationModel =
                        it.authConfigModel?.notificationConfigurationModel ?: NotificationConfigurationModel(true, true)
                    app.forceUpdateAvailable = it.authConfigModel?.isForceUpdateAvailable ?: false
                    app.rowCoinsEnabled= it.authConfigModel?.rowCoinsEnabled ?: true
                    app.reportCommentReasons = it.authConfigModel.reportCommentReasons
                    app.reportUserReasons = it.authConfigModel.reportUserReasons
                    app.blockUserMessage = it.authConfigModel.blockUserMessage
                    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                    try {
                        // Force update is logged as a non-fatal report so the user and device
                        // appear in Crashlytics; the try keeps a failure in building that report
                        // from skipping the final post.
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
            // Posted after any successful response, whether or not its body is null; observers get
            // null here too, so this only marks that the request finished, not its result.
            updateLiveData.postValue(null)
        }
    }
}
