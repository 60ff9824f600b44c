package app.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.models.IpLocaleModel
import com.prinelix.novel.app.payments.models.PaymentUpdateOrderStatusRequestBody
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.DeviceMetaDataUpdateModel
import com.prinelix.novel.model.LibraryHeaderModel
import com.prinelix.novel.model.UpdateInstallTrackingModel
import com.prinelix.novel.model.UserReferralInviteRequest
import com.prinelix.novel.model.WatchVideoAckRequest
import app.network.api.ApiRequests
import app.base.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    companion object

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Returns the LiveData at once and fills it later. It receives the header payload on success,
     * or null on failure, so observers must handle null.
     */
    fun fetchUserInfo(): MutableLiveData<LibraryHeaderModel> {
        val result = MutableLiveData<LibraryHeaderModel>()
        ApiRequests.launchApiRequestWithDefaults(
            requestProducer = { apiService.getUserLibraryHeader() },
            onSuccessEmitter = { response ->
                val payload = response.a()
                withContext(mainDispatcher) {
                    val liveData = result
                    liveData.postValue(payload)
                }
            },
            fallbackEmitter = { _ ->
                withContext(mainDispatcher) {
                    val liveData = result
                    liveData.postValue(null)
                }
            })
        return result
    }

    /**
     * Fire-and-forget. No result or failure is returned to the caller.
     */
    fun trackAppInstall(referralToken: String) {
        ApiRequests.launchApiRequestWithDefaults(requestProducer = {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.instance)
            val adId = info.id
            val api = apiService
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
     * Returns the launched Job so callers can join or cancel the lookup.
     */
    fun updateIpLocale(): Job =
        ApiRequests.launchApiRequestWithDefaults(
            requestProducer         = { defaultApi().getIpLocale() },
            onSuccessEmitter        = { response ->
                val locale: IpLocaleModel? = response.a()
                if (locale != null && !TextUtils.isEmpty(locale.city)) {
                    RadioLyApplication.instance
                        .ipLocaleModel = locale

                    val updateModel = DeviceMetaDataUpdateModel(
                        device       = CommonLib.getDeviceId(),
                        pin          = locale.zip,
                        city         = locale.city,
                        state        = locale.region,
                        country      = locale.country
                    )

                    // Only report device metadata when the IP-derived city differs from the last
                    // saved one. The saved city is written after this check, so the next call with
                    // the same city sends nothing.
                    if (CommonLib.getSavedCityFromIp() != locale.city) {
                        updateDeviceMetaData(updateModel)
                    }
                    // Runs even when no update was sent, so the stored city always matches the
                    // latest accepted locale.
                    CommonLib.setSavedCityFromIp(locale.city)
                }
            }
        )

    suspend fun sendReferralInvite(referralInviteRequest : UserReferralInviteRequest) : BaseResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableLog = FirebaseCrashlytics.getInstance()
        val exceptionLog = FirebaseCrashlytics.getInstance()
        // Any failure, whether an Exception or another Throwable, is logged and turned into a null
        // result. Callers cannot tell a failed request from an empty response.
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
        watchVideoAckRequest: WatchVideoAckRequest,
        showId: String,
        sessionId: String
    ): BaseResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableLog = FirebaseCrashlytics.getInstance()
        val exceptionLog = FirebaseCrashlytics.getInstance()
        return try {
            // Each field of the request maps onto a separate postback parameter. The session ID
            // travels alongside them and is not covered by the signature.
            createDefaultApi().postIncentVideoPostback(
                campaign = watchVideoAckRequest.clientAsset,
                tag = watchVideoAckRequest.clientAssetAction,
                achAct = watchVideoAckRequest.actionType,
                coinCost = watchVideoAckRequest.coinsOffered,
                show = showId,
                signature = CommonLib.sha256(CommonLib.buildSignaturePayload(showId)),
                session = sessionId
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

    /**
     * The caller observes the returned LiveData. It gets the order status on success and null on
     * any failure.
     */
    fun getOrderStatus(orderId: String): MutableLiveData<Any?> {
        val orderStatusLiveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequestWithDefaults(
            requestProducer = {
                apiService.getOrderStatus(orderId)
            },
            onSuccessEmitter = { response -> orderStatusLiveData.postValue(response.a()) },
            fallbackEmitter = { _ -> orderStatusLiveData.postValue(null) }
        )
        return orderStatusLiveData
    }

    /**
     * Returns at once. The LiveData later holds the update response, or null if the request
     * failed.
     */
    fun updatePaymentStatus(
        orderId: String,
        state: String,
        txnToken: String
    ): MutableLiveData<Any?> {
        val paymentUpdateLiveData = MutableLiveData<Any?>()
        ApiRequests.launchApiRequestWithDefaults(
            requestProducer = {
                apiService.updateOrderStatus(
                    PaymentUpdateOrderStatusRequestBody(
                        orderId,
                        state,
                        txnToken,
                        "gp"
                    )
                )
            },
            onSuccessEmitter = { response -> paymentUpdateLiveData.postValue(response.a()) },
            fallbackEmitter = { _ -> paymentUpdateLiveData.postValue(null) }
        )
        return paymentUpdateLiveData
    }

}
