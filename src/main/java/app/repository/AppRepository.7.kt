package app.repository

import androidx.lifecycle.MutableLiveData
import base.BaseRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.FeedBackSubmitionRequest
import com.prinelix.novel.app.models.LibraryFeedModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.InstallTrackingModel
import com.prinelix.novel.model.PostReportData
import com.prinelix.novel.model.SendGiftSuccessRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.network.api.ApiRequests

class AppRepository : BaseRepository() {

    private val ioDispatcher = Dispatchers.b()
    private val defaultDispatcher = Dispatchers.c()


    fun sendGiftSuccess(
        authorId: String,
        chapterId: String,
        bookId: String,
        songPrice: Int
    ): MutableLiveData<Any?> {
        // A fresh LiveData per call; it emits only after the request completes, so observers see
        // nothing before that.
        val liveData = MutableLiveData<Any?>()
        FirebaseCrashlytics.getInstance()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
        // Only exceptions thrown while launching the request reach these handlers; failures inside
        // the request go to onFail instead.
        try {
            ApiRequests.launchApiRequest(
                apiCall = {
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
                    withContext(ioDispatcher, GiftingSuccessFetcher(response, liveData))
                },
                onFail = { _ ->
                    withContext(ioDispatcher, NullPoster(liveData))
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

    /**
     * Returns null on any Exception and reports it, so callers cannot tell a network failure from
     * an empty reply.
     */
    suspend fun submitFeedback(request: FeedBackSubmitionRequest): BaseResponse? {
        return try {
            createDefaultApi().submitFeedback(request)
        } catch (e: Exception) {
            reportError("submit feedback api is failed", e)
            null
        }
    }

    /**
     * Unlike the LiveData methods, this suspends until ExternalAdCoroutine has resolved the
     * response.
     */
    suspend fun fetchItem(postId: String?): Any? {
        return ApiRequests.executeApiRequest(
            apiCall = { createDefaultApi().getEligibleExternalAd(postId) },
            resolver = ExternalAdCoroutine()
        )
    }

    fun reportPost(postReportData: PostReportData): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            apiCall = { createDefaultApi().postContentReport(postReportData) },
            onSuccess = VpaValidationEmitter(liveData),
            onFail = EmptyStringEmitter(liveData)
        )
        return liveData
    }

    fun loadLibraryFeed(pageNum: Int, contentType: String): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequest(
            apiCall = { createDefaultApi().getLibraryFeed(page = pageNum, contentType = contentType) },
            onSuccess = { response ->
                val feedModel = response.a() as LibraryFeedModel
                withContext(ioDispatcher, LibraryFeedPoster(liveData, feedModel))
            },
            onFail = { _ ->
                withContext(ioDispatcher, NullEmitter(liveData))
            }
        )
        return liveData
    }

    /**
     * Sends install info only while CommonLib.hasSentInstallInfo() is false; the flag is not set
     * here, so a second call before DeviceInstallRegistrar runs can send it twice.
     */
    fun trackInstall(referral: String?) {
        if (!CommonLib.hasSentInstallInfo()) {
            ApiRequests.launchApiRequest(
                apiCall = {
                    val installTrackingModel = InstallTrackingModel(
                        CommonLib.getDeviceId(),
                        "734",
                        referral,
                        AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.instance()).id,
                        UserPrefs.isReinstalledUser().compareTo(false)
                    )
                    createDefaultApi().trackInstall(installTrackingModel)
                },
                onSuccess = DeviceInstallRegistrar()
            )
        }
    }

    suspend fun fetchFeed(nextPage: Int, pageSize: String?, sortKey: String?): Any? {
        return ApiRequests.executeApiRequest(
            apiCall = {
                createDefaultApi()
                    .getLibraryFeedItems(nextPage, null, pageSize, sortKey)
            },
            resolver = LibraryFeedFilter()
        )
    }

    /**
     * The returned Job lets the caller cancel the unlock-status update.
     */
    fun observeLibrary(): Job {
        return ApiRequests.launchApiRequest(
            apiCall = { createDefaultApi().updateUnlockStatus() },
            onSuccess = SuccessStatusHandler()
        )
    }

}
