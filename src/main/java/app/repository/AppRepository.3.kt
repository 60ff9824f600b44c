package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestBody
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestHead
import com.prinelix.novel.app.payments.models.PaytmFetchBalanceRequestWrapper
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestBody
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestHead
import com.prinelix.novel.app.payments.models.PaytmProcessTransactionNetBankingRequestWrapper
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.UserSearchModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import rs.BaseRepository
import app.network.api.launchApiRequest

class AppRepository : BaseRepository() {
    private val ioDispatcher = Dispatchers.b()
    private val defaultDispatcher = Dispatchers.c()

    companion object {
        @JvmField
        val RETRY_LIMIT = 0
    }

    /**
     * The returned Job lets the caller cancel the request; results are handled by
     * UnlockStatusHandler.
     */
    fun fetchAccountFlow(): Job = launchApiRequest(
        apiImpl = { novelApi().getUnlockStatus() },
        success = UnlockStatusHandler()
    )

    fun fetchPaytmBalance(orderId: String, txnToken: String): b0_2<Any> {
        val liveData = b0_2<Any>()
        // The merchant id is read once, before the request is launched
        val mId = UserPrefs.paytmMid
        // The request head carries the transaction token and the body always asks for the
        // "BALANCE" payment mode.
        launchApiRequest(
            apiImpl = {
                paymentApi().fetchPaytmBalance(
                    mId = mId,
                    orderId = orderId,
                    content = PaytmFetchBalanceRequestWrapper(
                        head = PaytmFetchBalanceRequestHead(txnToken),
                        body = PaytmFetchBalanceRequestBody(paymentMode = "BALANCE")
                    )
                )
            },
            success = PaytmBalanceFetcher(liveData),
            failure = PaytmBalanceErrorLogger(liveData)
        )
        // The live data is returned at once, before the request finishes; observers get a value
        // only when the success or failure handler posts one.
        return liveData
    }

    fun fetchProfile(index: Int, profileUid: String): b0_2<Any> {
        val liveData = b0_2<Any>()
        launchApiRequest(
            apiImpl = { novelApi().getProfileFeed(index, profileUid) },
            success = {
                withContext(appDispatcher()) {
                    // Values are posted on the app dispatcher rather than the request's
                    // dispatcher, so observers are updated there.
                    liveData.x(it.a())
                }
            },
            failure = {
                withContext(appDispatcher()) {
                    // Failure posts null, so observers must treat null as an error rather than as
                    // an empty feed.
                    liveData.x(null)
                }
            }
        )
        return liveData
    }

    fun searchAll(query: String): b0_2<Any> {
        val searchLiveData = b0_2<Any>()
        launchApiRequest(
            apiImpl = { novelApi().searchUsers(query, false, "") },
            success = {
                withContext(appDispatcher()) {
                    // A safe cast is used here, so a response of any other type posts null instead
                    // of throwing inside the success handler.
                    val result = it.a() as? UserSearchModel
                    searchLiveData.x(result?.searchResults)
                }
            },
            failure = {
                withContext(appDispatcher()) { searchLiveData.x(null) }
            }
        )
        return searchLiveData
    }

    /**
     * Only results whose book is non-null and whose type is BookType.MANGA are kept; other hits
     * returned by the "book" search are dropped.
     */
    fun searchBooks(query: String): b0_2<List<UserSearchResultItem>> {
        val searchLiveData = b0_2<List<UserSearchResultItem>>()
        launchApiRequest(
            apiImpl = { novelApi().searchUsers(query, false, "book") },
            success = {
                val result = it.a() as UserSearchModel?
                withContext(appDispatcher()) {
                    // Items with a null book are removed first, so the later type check only sees
                    // entries that carry a book. A null search response yields null rather than an
                    // empty list.
                    val list = result?.searchResults?.filter { res -> res.book != null }
                    searchLiveData.x(
                        list?.filter { ur -> ur.book?.type == BookType.MANGA }?.toList()
                    )
                }
            },
            failure = {
                withContext(appDispatcher()) {
                    searchLiveData.x(null)
                }
            }
        )
        return searchLiveData
    }

    fun processNetBankingPayment(
        orderId: String,
        txnToken: String,
        paymentMode: String,
        channelCode: String
    ): b0_2<Any> {
        val liveData = b0_2<Any>()
        // The merchant id is read once, before the request is launched
        val mId = UserPrefs.paytmMid
        // The merchant id goes into both the request path and the request body, so both carry the
        // same value read above.
        launchApiRequest(
            apiImpl = {
                paymentApi().processPaytmNetBanking(
                    mId,
                    orderId,
                    PaytmProcessTransactionNetBankingRequestWrapper(
                        head = PaytmProcessTransactionNetBankingRequestHead(
                            txnToken = txnToken
                        ),
                        body = PaytmProcessTransactionNetBankingRequestBody(
                            mId,
                            "NATIVE",
                            orderId,
                            paymentMode,
                            channelCode
                        )
                    )
                )
            },
            success = NetBankingFormFetcher(liveData),
            failure = PaytmFailureReporter(liveData)
        )
        return liveData
    }

    /**
     * The return type is widened to allow a null value: failure posts through NullResultCollector,
     * and a missing wrapper is posted as null.
     */
    fun getUserComments(uId: String): b0_2<out Any?> {
        val liveData = b0_2<Any>()
        launchApiRequest(
            apiImpl = { novelApi().getUserReviews(uId) },
            success = {
                val wrapper = it.a() as CommentModelWrapper?
                withContext(appDispatcher()) {
                    liveData.x(wrapper)
                }
            },
            failure = NullResultCollector(liveData)
        )
        return liveData
    }
}
