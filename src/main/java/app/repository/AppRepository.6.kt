package app.repository

import androidx.lifecycle.MutableLiveData
import apicall.executeAndPostToLiveData
import apicall.safeApiCall
import base.BaseRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.i_2
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.models.ProcessTransactionCODPostRequestBody
import com.prinelix.novel.app.wallet.model.FreeCoinRequest
import com.prinelix.novel.model.InterstitialAdResponse
import com.prinelix.novel.model.PostRecordReportData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    private val ioDispatcher = Dispatchers.IO
    private val mainDispatcher = Dispatchers.Main

    suspend fun fetchGiftEligibility(storyId: String?, userId: String?) =
        safeApiCall(
            apiCall = { createDefaultApi().checkGiftEligibility(storyId, userId) },
            mapper = { it }
        )

    suspend fun updateActionJson(payload: i_2?) =
        safeApiCall(
            apiCall = { createDefaultApi().updateUserActionRaw(payload) },
            mapper = { it }
        )

    fun fetchGiftingModels(authorUid: String): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()
        try {
            executeAndPostToLiveData(
                apiCall = { createDefaultApi().getGiftOptions(authorUid) },
                postSuccess = { response ->
                    withContext(ioDispatcher) {
                        // postValue is safe from any thread; switching to the IO dispatcher here
                        // does not move the update onto the main thread, which postValue does
                        // itself.
                        data.postValue(response)
                    }
                },
                postFailure = {
                    withContext(ioDispatcher) {
                        // Failure posts null, so observers see a null value as the failure signal
                        // and must handle it.
                        data.postValue(null)
                    }
                }
            )
            // The LiveData is returned at once and filled later through postValue, so callers must
            // observe it rather than read its value right away.
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        // Reached only when starting the call threw; the LiveData then never receives a value.
        return data
    }

    fun processTransactionCOD(orderId: String, addressLine1: String, addressLine2: String, pincode: String, city: String, state: String): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        executeAndPostToLiveData(
            apiCall = {
                val body = ProcessTransactionCODPostRequestBody(orderId, addressLine1, addressLine2, pincode, city, state)
                createDefaultApi().postCodTransaction(body)
            },
            postSuccess = { fetchedData ->
                data.postValue(fetchedData)
            },
            postFailure = {
                data.postValue(null)
            }
        )
        return data
    }

    fun getHierarchicalExploreFeed(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        executeAndPostToLiveData(
            apiCall = { createDefaultApi().getHierarchicalExploreFeed() },
            postSuccess = { fetchedData ->
                data.postValue(fetchedData)
            }
        )
        return data
    }

    fun postRecordReportType(postRecordReportData: PostRecordReportData):  MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        executeAndPostToLiveData(
            apiCall = { createDefaultApi().postRecordReportType(postRecordReportData) },
            postSuccess = { fetchedData ->
                data.postValue(fetchedData)
            },
            postFailure = {
                it?.let { data.postValue(it) }
            }
        )
        return data
    }

    suspend fun getFreeCoins(userID: String?): BaseResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()

        var response: BaseResponse? = null

        try {
            response =
                createDefaultApi().getFreeCoins(
                    FreeCoinRequest(userID)
                )

        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        return response
    }

    fun getRewardsHistory(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        executeAndPostToLiveData(
            apiCall = { createDefaultApi().resumeSubscription() },
            postSuccess = { fetchedData ->
                data.postValue(fetchedData)
            },
            postFailure = {
                data.postValue(null)
            }
        )
        return data
    }

    suspend fun getInterstitialAd(adCode: String?): InterstitialAdResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()

        var response: InterstitialAdResponse? = null

        try {
            // The request runs on the IO dispatcher so a caller on the main thread is not blocked;
            // on any failure null is returned.
            response =
                withContext(ioDispatcher) {
                    createDefaultApi().fetchInterstitialAd(adCode)
                }

        } catch (e: Exception) {
            e.printStackTrace()
            exceptionReporter.recordException(e)
        } catch (unexpected: Throwable) {
            unexpected.printStackTrace()
            throwableReporter.recordException(unexpected)
        }
        return response
    }
}
