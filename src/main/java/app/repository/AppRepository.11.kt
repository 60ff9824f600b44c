package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import base.BaseRepository
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.wallet.model.DeductCoinRequest
import app.network.api.ApiRequests
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as w0_2

class AppRepository : BaseRepository() {

    private val dispatcher: CoroutineDispatcher = w0_2.b()
    private val otherDispatcher: CoroutineDispatcher = w0_2.c()

    /** Claim a free trial. */
    fun createFreeTrial(): b0_2<Any?> {
        // The holder is returned before the request finishes; it later receives the response, or
        // null on error.
        val data = b0_2<Any?>()
        ApiRequests.launchApiRequest(
            apiCall = { apiService(this).createFreeTrial() },
            successBlock = { data.postValue(it) },
            errorBlock = { data.postValue(null) }
        )
        return data
    }

    /**
     * Returns null on any failure after recording it, so a null result cannot tell a missing
     * wallet apart from a failed request.
     */
    suspend fun getWalletInfo(uid: String?): BaseResponse<*>? {
        return try {
            val apiService = createDefaultApi()
            apiService.getWalletInfo(uid)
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

    /**
     * The error block does nothing; failures are left to executeApiRequest to report through its
     * return value.
     */
    suspend fun deductShowCoins(request: DeductCoinRequest?): BaseResponse<*>? {
        return ApiRequests.executeApiRequest(
            apiCall = { apiService(this).deductShowCoins(request) },
            errorBlock = { }
        )
    }

    /** Returns the body on success, otherwise a response built from the error body. */
    suspend fun deductShowCoinsOrError(request: DeductCoinRequest?): BaseResponse<*>? {
        // Any thrown failure gives null, so callers can tell a thrown call (null) apart from a
        // server-side refusal, which still comes back as a response parsed from the error body.
        return try {
            val rawResponse = createDefaultApi().deductShowCoins(request)
            if (rawResponse.e()) {
                rawResponse.a()
            } else {
                // Built from the error body so that the caller can still read the server's reply
                // when the call is not on the success branch.
                BaseResponse.fromErrorBody(rawResponse.d())
            }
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

    suspend fun getRewardedVideoStreaks(
        showId: String?,
        contentId: Int?,
        packetId: Int?,
        streakId: Int?,
        isUnlock: Boolean?,
        unlockTill: String?,
        entityType: String?,
        adLevelStreamId: String?
    ): BaseResponse<*>? {
        return ApiRequests.executeApiRequest(
            apiCall = {
                apiService(this).getRewardedVideoStreaks(
                    showId, contentId, packetId, streakId, isUnlock, unlockTill, entityType, adLevelStreamId
                )
            },
            errorBlock = { }
        )
    }

    suspend fun getGalriTia(uid: String?, seriesId: Int): BaseResponse<*>? {
        return ApiRequests.executeApiRequest(
            apiCall = { apiService(this).getGalriTia(uid, seriesId) },
            errorBlock = { }
        )
    }

    /**
     * Like the other launching calls, the holder receives null on failure, so observers must treat
     * null as an error.
     */
    fun deleteUser(uid: String): b0_2<Any?> {
        val data = b0_2<Any?>()
        ApiRequests.launchApiRequest(
            apiCall = { apiService(this).deleteUser(uid) },
            successBlock = { data.postValue(it) },
            errorBlock = { data.postValue(null) }
        )
        return data
    }

    fun getShowFeed(
        showId: String,
        appContext: String?,
        level: String?,
        topicId: String,
        parent: String?,
        gen: Int,
        queue: Int,
        entityType: String
    ): b0_2<Any?> {
        val data = b0_2<Any?>()
        // Both outcomes are delivered on the repository's dispatcher.
        ApiRequests.launchApiRequest(
            apiCall = { apiService(this).getShowFeed(showId, appContext, level, topicId, parent, gen, queue, entityType) },
            successBlock = { withContext(dispatcher) { data.postValue(it) } },
            errorBlock = { withContext(dispatcher) { data.postValue(null) } }
        )
        return data
    }

    fun getNetBanksList(orderId: String, txnToken: String): b0_2<Any?> {
        val data = b0_2<Any?>()
        ApiRequests.launchApiRequest(
            apiCall = { apiService(this).getNetBanksList(orderId, txnToken) },
            successBlock = { data.postValue(it) },
            errorBlock = { data.postValue(null) }
        )
        return data
    }

    /** Get store orders. */
    suspend fun getStoreOrders(progress: Boolean): List<*>? {
        return try {
            val apiService = createDefaultApi()
            apiService.getStoreOrders(progress).result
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

}
