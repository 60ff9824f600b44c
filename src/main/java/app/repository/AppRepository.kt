package app.repository

import android.net.Network
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData as b0_2
import app.network.ApiClient
import app.network.EventUrlBuilder
import app.network.NovelApiService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenRequest
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.network.model.ApiCallFailException
import com.radio.prinelix.network.exceptions.ApiCallFailNoInternetException
import config.ApiConfig
import app.util.NetworkStatus
import java.util.Locale
import base.BaseRepository
import request.launchApiRequest
import kotlinx.coroutines.CoroutineDispatcher as f0_2
import wz.i_2
import kotlinx.coroutines.Dispatchers as w0_2

class AppRepository : BaseRepository() {

    /**
     * Dispatchers are taken once per repository instance and shared by all requests made through
     * it.
     */
    private val ioDispatcher: f0_2 = w0_2.b()
    private val defaultDispatcher: f0_2 = w0_2.c()

    private fun createDefaultApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi(EventUrlBuilder.buildBaseUrl().toString())
            .create(NovelApiService::class.java)

    /**
     * Built without a cache, so each lookup goes to the server instead of reusing an earlier
     * response.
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

    private fun createPincodeApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi("https://api.postalpincode.in")
            .create(NovelApiService::class.java)

    private fun createMainApi(): NovelApiService =
        ApiClient
            .getInstance()
            .createApi(ApiConfig.baseUrl())
            .create(NovelApiService::class.java)

    suspend fun fetchBaseResponse(page: Int): BaseResponse? {
        // Any failure, including errors that are not Exceptions, is logged and recorded, then
        // turned into null, so callers must treat null as "no result".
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

    suspend fun uploadDeviceInfo(
        source: Int?,
        filter: String?,
        variant: String?
    ): Any? {
        // Same rule as above: null means the request failed and has already been recorded.
        return try {
            createDefaultApi().getCoinsPlans(source, filter, variant)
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
    ): b0_2 {
        // A fresh holder is returned on every call; the request fills it later, so callers must
        // observe it rather than read it right away.
        val liveData = b0_2()
        // Failures never reach the caller as exceptions; PgTokenFailCoroutine receives them and
        // reports through the same holder.
        launchApiRequest(
            apiCall = {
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
            doAfterSuccessfulFetch = { apiCall ->
                i_2.g(defaultDispatcher) {
                    // Runs on the default dispatcher rather than the caller's context, so the
                    // success handling for the token result is kept off the main thread.
                    GatewayTokenCoroutine(apiCall, liveData)
                }
            },
            handleException = PgTokenFailCoroutine(liveData)
        )
        return liveData
    }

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
    ): b0_2 {
        val liveData = b0_2()
        launchApiRequest(
            {
                // Same currency normalisation as the gateway-token request, so both endpoints
                // receive the code in one form.
                val normalizedCurrency = if (!TextUtils.isEmpty(currencyCode)) {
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
            doAfterSuccessfulFetch = { apiCall ->
                i_2.g(defaultDispatcher) {
                    // Success handling also moves to the default dispatcher, writing into the
                    // holder returned below.
                    PaymentTokenSaver(apiCall, liveData)
                }
            },
            handleException = TxnTokenFailureCollector(liveData)
        )
        return liveData
    }

    fun searchByQuery(query: String): b0_2 {
        val liveData = b0_2()
        // Both outcomes write into the holder; StringResultCollector handles failures, so the
        // holder can end up with either kind of result.
        launchApiRequest(
            apiCall = { createDefaultApi().searchShows(query) },
            doAfterSuccessfulFetch = OnboardingSearchCollector(liveData),
            handleException = StringResultCollector(liveData)
        )
        return liveData
    }

    // Records the failure, marking whether the device had connectivity at the time.
    private fun reportError(message: String, e: Throwable) {
        val ctx = RadioLyApplication.appContext()
        val status = NetworkStatus.from(ctx)
        // The check is repeated at failure time, so the recorded exception type shows whether
        // connectivity was present when the call failed, not when it started.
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
}
