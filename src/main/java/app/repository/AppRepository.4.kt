package app.repository

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiRequests
import base.BaseRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPICollectRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionUPIRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionWalletRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestBody
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestHead
import com.prinelix.novel.app.payments.models.PaytmSendOTPRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestBody
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestHead
import com.prinelix.novel.app.payments.models.PaytmValidateOTPRequestWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    /**
     * Both dispatchers are fixed at construction and are not injected, so tests cannot swap them
     * without changing this class.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Unlike the other payment calls, a failed request posts nothing, so observers of this
     * LiveData cannot tell a failure from a request still in flight.
     */
    fun startUpiPayment(orderId: String, txnToken: String, paymentMode: String): MutableLiveData<Any?> {
        // A fresh LiveData is returned on every call. Repeated calls start independent requests
        // and never share results.
        val result = MutableLiveData<Any?>()
        // The merchant id is read once and used for both the path and the request body, so both
        // always carry the same value.
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getPaymentApi().processPaytmUpi(
                    mid = mid,
                    orderId = orderId,
                    body = PaytmProcessTransactionUPIRequestWrapper(
                        head = PaytmProcessTransactionUPIRequestHead(txnToken),
                        body = PaytmProcessTransactionUPIRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            paymentMode
                        )
                    )
                )
            },
            onData = {
                result.postValue(it)
            },
            onFailed = {}
        )
        return result
    }

    /**
     * A failed request posts null, so observers must treat null as failure rather than as a
     * missing field.
     */
    fun startUpiCollectPayment(orderId: String, txnToken: String, paymentMode: String, vpaId: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getPaymentApi().processPaytmUpiCollect(
                    mid = mid,
                    orderId = orderId,
                    body = PaytmProcessTransactionUPICollectRequestWrapper(
                        head = PaytmProcessTransactionUPICollectRequestHead(txnToken),
                        body = PaytmProcessTransactionUPICollectRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            paymentMode,
                            "collect",
                            vpaId
                        )
                    )
                )
            },
            onData = {
                result.postValue(it)
            },
            onFailed = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * Failures are swallowed here; the returned value is whatever executeApiRequestWithDefaults
     * yields for a failed call, not a thrown error.
     */
    suspend fun fetchOrderStatus(orderId: String?) = ApiRequests.executeApiRequestWithDefaults(
        block = {
            getDefaultApi().getAppsFlyerGcd(orderId)
        },
        onFailed = {}
    )

    /**
     * The payment mode is fixed to "BALANCE", so this path always charges the wallet balance
     * rather than any mode chosen by the caller.
     */
    fun startWalletPayment(orderId: String, txnToken: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getPaymentApi().processPaytmWalletTransaction(
                    mid,
                    orderId,
                    PaytmProcessTransactionWalletRequestWrapper(
                        PaytmProcessTransactionWalletRequestHead(txnToken),
                        PaytmProcessTransactionWalletRequestBody(
                            mid,
                            "NATIVE",
                            orderId,
                            "BALANCE"
                        )
                    )
                )
            },
            onData = {
                result.postValue(it)
            },
            onFailed = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * Posts the raw response on success and null on any failure. Callers decide success from the
     * response content.
     */
    fun startSendOtp(orderId: String, txnToken: String, mobileNumber: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getPaymentApi().sendPaytmOtp(
                    mid = mid,
                    orderId = orderId,
                    body = PaytmSendOTPRequestWrapper(
                        PaytmSendOTPRequestHead(txnToken),
                        PaytmSendOTPRequestBody(mobileNumber)
                    )
                )
            },
            onData = {
                result.postValue(it)
            },
            onFailed = {
                result.postValue(null)
            }
        )
        return result
    }

    /**
     * The OTP is sent together with the same txnToken that was used to request it, so both calls
     * must refer to the same orderId and token.
     */
    fun validateOtp(orderId: String, txnToken: String, otp: String): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        val mid = UserPrefs.getPaytmMid()

        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getPaymentApi().validatePaytmOtp(
                    mid = mid,
                    orderId = orderId,
                    body = PaytmValidateOTPRequestWrapper(
                        PaytmValidateOTPRequestHead(txnToken),
                        PaytmValidateOTPRequestBody(otp)
                    )
                )
            },
            onData = {
                result.postValue(it)
            },
            onFailed = {
                result.postValue(null)
            }
        )
        return result
    }


    suspend fun fetchPaymentResponse(orderId: String?): BaseResponse<*>? {
        // Crashlytics instances are taken before the request is made
        val crashlytics = FirebaseCrashlytics.getInstance()
        // All three handles come from the same getInstance() call, so the exception branch and the
        // Throwable branch report to the same Crashlytics instance.
        val throwableCrashlytics = FirebaseCrashlytics.getInstance()
        val exceptionCrashlytics = FirebaseCrashlytics.getInstance()
        return try {
            createDefaultApi().getEligibleBannerAd(orderId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            exceptionCrashlytics.recordException(ex)
            null
        } catch (th: Throwable) {
            th.printStackTrace()
            throwableCrashlytics.recordException(th)
            null
        }
    }

    fun loadBookDetails(bookId: String, isDirectPlay: Boolean = false, isCardDetails: Boolean = false, withAlgoName: Boolean = false): MutableLiveData<Any?> {
        val bookResult = MutableLiveData<Any?>()
        // The query string is built by plain interpolation with no URL encoding. A null user id
        // becomes the literal text "null", and the boolean flags become "true" or "false".
        val queryUrl = "content_api/book.novels/${bookId}/?with_stats=true&with_author=true&caller_uid=${CommonLib.getUserId()}&is_direct_play=${isDirectPlay}&is_card_details=${isCardDetails}&with_algo_name=${withAlgoName}"
        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getDefaultApi().fetchBookModel(queryUrl)
            },
            onData = {
                bookResult.postValue(it)
            },
            onFailed = {
                bookResult.postValue(null)
            })
        return bookResult
    }

    /**
     * Always asks for with_algo_name=true and turns off direct play and card details. A null
     * bookId becomes the literal path segment "null".
     */
    suspend fun loadBookDetailsById(bookId: String?) = ApiRequests.executeApiRequestWithDefaults(
        block = {
            getDefaultApi()
                .fetchBookModel("content_api/book.novels/${bookId}/?with_stats=true&with_author=true&caller_uid=${CommonLib.getUserId()}&is_direct_play=false&is_card_details=false&with_algo_name=true")
        },
        onFailed = {}
    )


    /**
     * retryCount is accepted but never read in this method. hasDeepLink defaults to false and is
     * passed through as a nullable value.
     */
    fun fetchPaymentConfig(orderId: String, retryCount: Int? = 0, mMetaDataTxnToken: String?, mMetaDataMid: String?, mEventStatus: String?, hasDeepLink: Boolean? = false): MutableLiveData<Any?> {
        val result = MutableLiveData<Any?>()
        ApiRequests.launchApiRequestWithDefaults(
            block = {
                getDefaultApi()
                    .getTransactionStatus(orderId = orderId, txnToken = mMetaDataTxnToken, mid = mMetaDataMid, eventCode = mEventStatus, hasDeepLink = hasDeepLink)
            },
            onData = { response ->
                withContext(getIoDispatcher()) {
                    result.postValue(response)
                }
            },
            onFailed = {
                result.postValue(null)
            }
        )
        return result
    }

}
