package app.repository

import android.net.Network
import androidx.lifecycle.MutableLiveData as b0_2
import app.network.api.ApiRequests
import app.nudge.JsonUtils
import app.ui.ApiRequestExecutor
import app.ui.LiveDataUtils
import base.BaseRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.CancelSubscriptionPostBody
import com.prinelix.novel.app.payments.models.CreateQuoteRequestBody
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.CashbackTxnRequest
import com.prinelix.novel.model.QuoteShareModel
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Main

    fun discoverAccount(network: Network): b0_2 {
        val liveData = b0_2()
        // A fresh id per call keeps separate discovery attempts distinguishable.
        val requestId = UUID.randomUUID().toString()
        // The id is stored on the application before the call, and the call reads it back from
        // there, so a concurrent discoverAccount can replace it between these steps.
        RadioLyApplication.getInstance().setRequestId(requestId)
        ApiRequests.launchApiRequest(
                call = {
                    networkApi(network).discoverBureauAccount(
                            "YOUR_APP_ID",
                            RadioLyApplication.getInstance().getRequestId()
                    )
                },
                onApiSuccess = {
                    withContext(appDispatcher()) {
                        // Success posts the response switched onto the app dispatcher, while
                        // failure posts null directly from the calling context.
                        liveData.postValue(it)
                    }
                },
                onApiFailure = {
                    liveData.postValue(null)
                }
        )
        return liveData
    }

    fun cancelSubscription(message: String): b0_2 {
        val liveData = b0_2()
        ApiRequests.launchApiRequest(
                call = {
                    defaultApi().cancelSubscription(
                            CancelSubscriptionPostBody(
                                    CommonLib.getUid(),
                                    message
                            )
                    )
                },
                onApiSuccess = {
                    liveData.postValue(true)
                },
                onApiFailure = {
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
            // failedAds maps to the string "failed" only when it is exactly true; both false and
            // null send an empty string rather than omitting the parameter.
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
        // Null means the request threw; callers cannot tell a failure apart from an API that
        // returned no ad.
        return ad
    }

    suspend fun requestCashback(txnType: String?, amount: Int): BaseResponse? {
        var status: BaseResponse? = null
        try {
            // A missing uid is sent as an empty string rather than null, so the request body
            // always carries a non-null user id.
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
        // Stays null when the call throws, so a null result signals failure rather than a negative
        // response.
        return status
    }

    fun fetchUserReferrals(): b0_2 {
        // Starts holding null explicitly, so observers see null both before the response and after
        // a failure.
        val liveData = b0_2(null)
        ApiRequests.launchApiRequest(
                call = {
                    defaultApi().getUserReferrals(
                            CommonLib.getUid()
                    )
                },
                onApiSuccess = {
                    withContext(appDispatcher()) {
                        liveData.postValue(it)
                    }
                },
                onApiFailure = {
                    withContext(appDispatcher()) {
                        liveData.postValue(null)
                    }
                }
        )
        return liveData
    }

    fun createQuote(quoteShareModel: QuoteShareModel): b0_2 {
        val liveData = b0_2()
        ApiRequestExecutor.execute(
                call = {
                    defaultApi().createQuote(
                            CreateQuoteRequestBody(
                                    quoteShareModel.chapterId,
                                    quoteShareModel.quoteStartNo,
                                    quoteShareModel.quoteEndNo,
                                    quoteShareModel.paraStartNo,
                                    quoteShareModel.paraEndNo,
                                    quoteShareModel.quoteText,
                                    quoteShareModel.backgroundImageUrl,
                                    quoteShareModel.shareMedium
                            )
                    )
                },
                onApiSuccess = { response ->
                    if (JsonUtils.isSuccessful(response)) {
                        // Only responses that JsonUtils reports as successful reach observers; any
                        // other response is reported as null.
                        withContext(appDispatcher()) {
                            liveData.postValue(response)
                        }
                    } else {
                        // The unsuccessful case is also recorded to Crashlytics with the uid, so
                        // it shows up without the app crashing.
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

    fun fetchContentReportingCategories(contentType: String?, contentId: String?): b0_2 {
        val liveData = b0_2()
        ApiRequests.launchApiRequest(
                call = {
                    defaultApi().getContentReportingCategories(contentType, contentId)
                },
                onApiSuccess = {
                    liveData.postValue(it)
                },
                onApiFailure = {
                    liveData.postValue(null)
                }
        )
        return liveData
    }

}
