package app.repository

import android.net.Network
import androidx.lifecycle.MutableLiveData
import app.base.BaseRepository
import app.ui.ApiRequestExecutor
import app.nudge.JsonUtils
import app.ui.ApiCallLauncher
import app.ui.LiveDataUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.UpdateQuoteRequestBody
import com.prinelix.novel.app.shared.ApiHosts
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.WatchVideoAckRequest
import com.prinelix.novel.model.ads.AdAcknowledgement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file is one piece of the AppRepository class. It holds the calls that acknowledge
// watch and ad events, load profile, library and user data, update quotes, log in with mobile
// and fetch config. The other pieces hold the rest of the class.
// Members used here and declared elsewhere in the class:
//   private fun createDefaultApi(): NovelApiService
//   private fun createNetworkApi(network: Network): NovelApiService
class AppRepository : BaseRepository() {

    private val ioDispatcher = Dispatchers.IO
    private val defaultDispatcher = Dispatchers.Default

    suspend fun acknowledgeWatchVideo(request: WatchVideoAckRequest): BaseResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableCrashlytics = FirebaseCrashlytics.getInstance()
        val exceptionCrashlytics = FirebaseCrashlytics.getInstance()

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

    fun loadProfile(profileUid: String, limit: Int): MutableLiveData<LibraryFeedModel> {

        // The LiveData is returned at once and filled later. It receives the model, or null when
        // the body is missing or the call fails, so observers must handle null.
        val data = MutableLiveData<LibraryFeedModel>()
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getLibraryFeedForProfile(profileUid = profileUid, limit = limit) },
                onResult = { response ->
                    val model = response.body()
                    withContext(ioDispatcher) {
                        if (model != null) {
                            // postValue is used because this runs on an IO thread, and LiveData
                            // allows only postValue off the main thread.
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

        val quoteRequestBody = UpdateQuoteRequestBody(quoteId, backgroundQuoteImageUrl, sharePlatform)
        ApiCallLauncher.launchApiCall(
                executeApi = { createDefaultApi().updateQuote(quoteRequestBody) },
                onResult = { result ->
                    if (JsonUtils.isSuccessful(result)) {
                        withContext(ioDispatcher) {
                            data.postValue(result)
                        }
                    } else {
                        // A response that is not successful posts null and records an exception
                        // that includes the current uid, so each failed quote update can be traced
                        // to a user.
                        LiveDataUtils.updateLiveData(data, null)
                        FirebaseCrashlytics.getInstance().recordException(GenericPaymentException("content_api/book.get_list response null for ${CommonLib.getUid()}"))
                    }
                })

        return data
    }

    /**
     * There is no result or error handler here. The response or failure goes wherever
     * launchApiRequest sends it when called with only the request.
     */
    suspend fun acknowledgeAd(acknowledgement: AdAcknowledgement) = ApiRequestExecutor.launchApiRequest( {
        createDefaultApi().acknowledgeAd(acknowledgement) })

    fun loadUserData(): MutableLiveData<Any?> {

        val data = MutableLiveData<Any?>()
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getAllPaymentPlans(CommonLib.getUid()) },
                onResult = { response ->
                    withContext(ioDispatcher) {
                        // The whole response is posted as is. A failure posts null instead.
                        data.postValue(response)
                    }
                },
                onError = {
                    LiveDataUtils.updateLiveData(data, null)
                })
        return data
    }

    /**
     * Errors are swallowed by the empty handler, so a failed refresh gives the caller no signal.
     */
    suspend fun refreshLibrary() = ApiRequestExecutor.executeApiRequest( { createDefaultApi().fetchLibrary() },
            onError = { } )

    fun loginWithMobile(
        mobileNumber: String, network: Network
    ): MutableLiveData<Any?> {

        val data = MutableLiveData<Any?>()

        ApiRequestExecutor.launchApiRequest(
                executeApi = {
                    createNetworkApi(network).initiateBureauAuth(
                            loginType = "YOUR_CLIENT_ID",
                            rch = mobileNumber,
                            hash = RadioLyApplication.getInstance().getAppHash(),
                            redirectUri = "https://${ApiHosts.getApiHost()}/user_api/user.redirect"
                    )
                },
                onResult = { response ->
                    withContext(ioDispatcher) {
                        // Only an HTTP 200 posts the body. Any other status posts false, as does a
                        // failed call, so observers see either the response body or false.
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

    fun fetchConfig(): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        ApiRequestExecutor.launchApiRequest(
                executeApi = { createDefaultApi().getPendingNotification() },
                onResult = { response ->
                    withContext(defaultDispatcher) {
                        // This posts from the Default dispatcher instead of IO. postValue works
                        // from either one.
                        data.postValue(response)
                    }
                },

                onError = {
                    LiveDataUtils.updateLiveData(data, it)
                })
        return data
    }

}
