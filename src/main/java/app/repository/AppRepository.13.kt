package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequests
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.PaginatedUserModelWrapper
import com.prinelix.novel.app.models.UserReferralsModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.InstallDeeplinkResponseWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class AppRepository : BaseRepository() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The name says default, but this is the Main dispatcher and is used for LiveData updates that
     * must run on the main thread.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Main

    /** Calls the API with the given value; returns null and reports the error if the call fails. */
    suspend fun requestBaseResponse(query: String): BaseResponse? {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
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
        // Any exception thrown in the coroutine, including a network failure, posts null so
        // observers are not left waiting for a value.
        val handler = CoroutineExceptionHandler { _, _ -> installDeeplinkValue.postValue(null) }
        // A new scope is created on every call and nothing cancels it, so the request keeps
        // running even if no one observes the result.
        val scope = CoroutineScope(ioDispatcher + handler)
        scope.launch {
            val call: Response<InstallDeeplinkResponseWrapper?> = createDefaultApi().fetchInstallDeeplink(
                "user_api/device.install.deep_link/" + CommonLib.getDeviceId()
            )
            val response = call
            if (response.isSuccessful) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    val installDeeplinkModel = apiResponse.installDeeplinkModel
                    if (installDeeplinkModel != null) {
                        // postValue is used because this runs on the IO dispatcher; a null
                        // deepLink inside a present model is posted as null too.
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
        ApiRequests.launchApiRequestWithDefaults(
            request = { createDefaultApi().getUserActions(uId, action, page) },
            onSuccess = { payload ->
                val users = payload.body()
                withContext(defaultDispatcher) {
                    // Assigning value directly (not postValue) is only allowed on the main thread,
                    // which is why this runs inside withContext on the Main dispatcher.
                    pagedUsers.value = users
                }
            },
        )
        return pagedUsers
    }

    /**
     * Requests the configuration through the shared API helper
     */
    suspend fun fetchCachedConfig() = ApiRequests.executeApiRequest(
        { createDefaultApi().fetchConfig() },
        onError = { },
    )

    /**
     * Get user referrals
     */
    suspend fun getUserReferrals(): UserReferralsModel? {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        try {
            // A missing user ID is sent as an empty string rather than skipping the request.
            val userId = CommonLib.getUserId() ?: ""
            // A non-successful response yields a null body, so callers get null for both HTTP
            // errors and thrown failures.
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

    companion object

}
