/*
 * Wraps three payment endpoints as suspend calls that each return a nullable result: starting a
 * gateway transaction to get a token, validating a finished transaction, and fetching the payment
 * options offered to the user. Every method follows one pattern. It builds the request inside
 * launchApiRequest, lets onSuccess, onError or the coroutine exception handler assign a local
 * result variable, then joins the returned job and returns that variable. Failed requests, thrown
 * exceptions and null bodies are reported to Crashlytics and come back as null instead of being
 * thrown. Validation and option fetching also write payment state into CommonLib, UserPrefs and
 * AppSettings.
 */
package payments.repository

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import app.network.api.launchApiRequest
import payment.PaymentWidgetsMapper
import payments.api.PaymentApi
import com.prinelix.novel.app.payments.data.model.InitiatePaymentGatewayTokenJsonData
import com.prinelix.novel.app.payments.data.model.PaymentOptionsJsonData
import com.prinelix.novel.app.payments.data.model.ValidatePaymentTransactionJsonBody
import com.prinelix.novel.app.payments.data.model.ValidateTransactionData
import com.prinelix.novel.app.payments.data.model.ValidateTransactionJsonData
import com.prinelix.novel.app.payments.exception.GenericPaymentException
import com.prinelix.novel.app.payments.models.BillingAddressModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenModel
import com.prinelix.novel.app.payments.models.PaymentGatewayTokenRequest
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.UCBData
import com.prinelix.novel.network.model.CoroutinesIOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Keeps no state beyond the API and the mapper; each call holds its result in a local variable, so
 * calls share no data through the instance.
 */
class PaymentRepositoryImpl(private val paymentApi: PaymentApi,
                            private val paymentWidgetsWrapperModelMapper: PaymentWidgetsMapper) {

    /**
     * Sends the purchase details, the optional billing address and the optional price point data.
     * Returns the order id, transaction token and requireAction flag, or null when the request
     * fails, throws, or the body has no initiatePaymentAndGetToken. Every billing field is sent as
     * null when billingAddress is null.
     */
    suspend fun initiatePaymentGatewayToken(userId: String, emailId: String,
                                                     amountPayable: Double, currencyCode: String,
                                                     payOptionId: String?, showId: String,
                                                     coinsToSpend: String, episodeKey: String,
                                                     billingAddress: BillingAddressModel?,
                                                     subscriptionId: String?,
                                                     paymentPeriodId: String?,
                                                     isNewCardSelected: Boolean?,
                                                     pricePointData: UCBData?): PaymentGatewayTokenModel? {
        // Starts as null and is assigned only by the callbacks below; it is read after job.join().
        var paymentGatewayToken: PaymentGatewayTokenModel? = null

        val job = launchApiRequest(api = {
            val payOptionIdLocal: String? = if (!TextUtils.isEmpty(payOptionId)) {
                // Non-empty ids are lowercased with Locale.US so the device locale cannot change
                // the result, e.g. "UPI" becomes "upi". A null or empty id passes through
                // unchanged, and orEmpty() below sends a null id as an empty string.
                payOptionId?.lowercase(Locale.US)
            } else {
                payOptionId
            }
            val initiateTxnRequest = PaymentGatewayTokenRequest(
                userId, amountPayable,
                emailId, currencyCode,
                payOptionIdLocal.orEmpty(), showId, coinsToSpend,
                episodeKey,
                billingAddress?.name, billingAddress?.phone,
                billingAddress?.email, billingAddress?.line1,
                billingAddress?.zipCode, billingAddress?.city,
                billingAddress?.state, billingAddress?.countryCode,
                subscriptionId, paymentPeriodId, isNewCardSelected, pricePointData)
            return@launchApiRequest paymentApi.initiatePaymentGateway(initiateTxnRequest)
        }, onSuccess = { response ->
            paymentGatewayToken = withContext(Dispatchers.Main) {
                // Both the body and its nested initiatePaymentAndGetToken may be null; either case
                // falls to the run branch below.
                val responseBody: InitiatePaymentGatewayTokenJsonData? = response.body()
                val paymentGatewayIniResponse = responseBody?.initiatePaymentAndGetToken
                paymentGatewayIniResponse?.let {
                    PaymentGatewayTokenModel(paymentGatewayIniResponse.orderId,
                            paymentGatewayIniResponse.txnToken, paymentGatewayIniResponse.requireAction)
                } ?: run {
                    // Logged with the current user id; the block then yields null, so the caller
                    // gets the same result as for a failed request.
                    FirebaseCrashlytics.getInstance().recordException(
                            GenericPaymentException("v3/payment/initiate_txn response null " +
                                    "for ${CommonLib.getUserId()}")
                    )
                    null
                }
            }

        }, onError = {
            paymentGatewayToken = null
            FirebaseCrashlytics.getInstance().recordException(
                    GenericPaymentException("v3/payment/initiate_txn failed for ${CommonLib
                            .getUserId()} because of $it"))
        }, exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            FirebaseCrashlytics.getInstance().recordException(
                    CoroutinesIOException("PaymentRepositoryImpl v3/payment/initiate_txn", throwable))
            // An exception reported through this handler also leaves the result null.
            paymentGatewayToken = null
        })
        // join suspends until the launched job completes, so the returned value is whatever the
        // callbacks assigned by then.
        job.join()
        return paymentGatewayToken
    }

    /**
     * Posts the order id, transaction id, callback URL and checksum for validation and returns the
     * response's data. paymentMode is not sent; it only decides which local state changes on
     * success.
     */
    suspend fun validateTransaction(
        orderId: String,
        txnId: String,
        txnCallBackUrl: String,
        paymentMode: Int?,
        checkSum: String?
    ): ValidateTransactionData? {
        var validateTransactionData: ValidateTransactionData? = null
        val job = launchApiRequest(
            api = {
                val validatePaymentTransactionRequest =
                        ValidatePaymentTransactionJsonBody(orderId, txnId, txnCallBackUrl, checkSum)
                return@launchApiRequest paymentApi.validatePaymentTransaction(
                        validatePaymentTransactionRequest
                )
            },
            onSuccess = { response ->
                withContext(Dispatchers.Main) {
                    val validateTxnResponse: ValidateTransactionJsonData? = response.body()
                    // A non-null body with a null data field returns null without any report; only
                    // a null body reaches the run branch.
                    validateTxnResponse?.let { responseData ->
                        validateTransactionData = responseData.data
                        validateTransactionData?.let {
                            // Statuses other than TXN_SUCCESS and TXN_FAILURE change no stored
                            // state, but their data is still returned.
                            when (it.resultStatus) {
                                "TXN_SUCCESS" -> {
                                    // Payment mode 1 unlocks all episodes and grants VIP status
                                    if (paymentMode == 1) {
                                        CommonLib.setUserUnlockedAllEpisodesStatus(true)
                                        CommonLib.setUserVipStatus(true)
                                        // The player refresh flag is cleared only on this path,
                                        // together with the two flags above.
                                        RadioLyApplication.instance.shouldRefreshPlayer = false
                                    }
                                    // Stores an empty order together with the mode used. For
                                    // example, paymentMode 2 saves ("", 2) and a null mode saves
                                    // ("", -1).
                                    CommonLib.saveLastKnownPaytmOrder("", paymentMode ?: -1)
                                }
                                "TXN_FAILURE" -> {
                                    // A failed transaction always stores the empty order with -1,
                                    // whatever paymentMode is.
                                    CommonLib.saveLastKnownPaytmOrder("", -1)
                                }
                                "TXN_FAILURE",
                                "TXN_SUCCESS" -> {
                                    CommonLib.saveLastKnownPaytmOrder("", -1)
                                }
                            }
                        }
                    } ?: run {
                        // Reached only when the body itself is null; the call is logged with the
                        // user id and returns null.
                        validateTransactionData = null
                        FirebaseCrashlytics.getInstance().recordException(
                                GenericPaymentException("v3/payment/validate_txn response null " +
                                        "for ${CommonLib.getUserId()}")
                        )
                    }
                }
            },
            onError = {
                validateTransactionData = null
                FirebaseCrashlytics.getInstance().recordException(
                        GenericPaymentException("v3/payment/validate_txn failed for " +
                                "${CommonLib.getUserId()} because of $it")
                )
            },
            exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                FirebaseCrashlytics.getInstance().recordException(
                        CoroutinesIOException("PaymentRepositoryImpl validate transaction", throwable))
                validateTransactionData = null
            }
        )
        // Waits for the launched job so the callbacks' assignment is read after the job completes.
        job.join()
        return validateTransactionData
    }

    /**
     * Requests the payment widgets for an amount, currency, uuid, purchase type and optional
     * cohorts. Returns the model built by PaymentWidgetsMapper, or null on a null body, an error
     * or an exception.
     */
    suspend fun fetchPaymentOptions(currencyCode: String, amount: Double,
                                             uuid: String, isForContentPurchase: Boolean,
                                             cohorts: String?): PaymentWidgetsWrapperModel? {
        var paymentWidgetsWrapperModel: PaymentWidgetsWrapperModel? = null
        val job = launchApiRequest(api = {
            return@launchApiRequest paymentApi.getPaymentOptions(
                    amount,
                    currencyCode,
                    uuid,
                    isForContentPurchase,
                cohorts
            )
        }, onSuccess = {
            paymentWidgetsWrapperModel = withContext(Dispatchers.Main) {
                val paymentWidgetsWrapperResponseJsonData: PaymentOptionsJsonData? = it.body()
                // also keeps the mapped model as the block's value while the Paytm mid from its
                // gateway configs is written to UserPrefs and AppSettings.sessionToken. The side
                // effects therefore happen only when a body was present and mapped.
                paymentWidgetsWrapperResponseJsonData?.let { widgetsWrapperJsonData ->
                    paymentWidgetsWrapperModelMapper.toWidgetsModel(widgetsWrapperJsonData).also {
                            widgetsWrapper ->
                        UserPrefs.setPaytmMid(widgetsWrapper.paymentGatewayConfigs.paytm.mid)
                        AppSettings.sessionToken = widgetsWrapper.paymentGatewayConfigs.paytm.mid
                    }
                } ?: run {
                    // A null body is logged with the user id and yields null, so no mid is stored.
                    FirebaseCrashlytics.getInstance().recordException(GenericPaymentException(
                            "v3/payment/payment_options response null for " +
                                    CommonLib.getUserId()))
                    null
                }
            }
        }, onError = { errorMessage ->
            paymentWidgetsWrapperModel = null
            FirebaseCrashlytics.getInstance().recordException(GenericPaymentException(
                    "v3/payment/payment_options failed for " + CommonLib.getUserId() +
                            " because of " + errorMessage)
            )
        }, exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            FirebaseCrashlytics.getInstance().recordException(CoroutinesIOException(
                    "PaymentRepositoryImpl v3/payment/payment_options", throwable))
            // An exception reported through this handler leaves the result null, and no mid is
            // stored from it.
            paymentWidgetsWrapperModel = null
        })
        // The result is read only after the launched job completes.
        job.join()
        return paymentWidgetsWrapperModel
    }

}
