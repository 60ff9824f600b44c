package app.repository

import androidx.lifecycle.MutableLiveData as b0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.model.CampaignModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository : BaseRepository() {

    /**
     * Handlers that build or post results run on this dispatcher rather than the caller's.
     */
    private val ioDispatcher = Dispatchers.IO
    private val defaultDispatcher = Dispatchers.Default

    companion object

    /**
     * Fetch book source
     */
    fun fetchBookSource(bookId: String, sourcePage: String): b0_2<List<BookModel>> {
        // The LiveData is returned at once and filled later by the success or error handler, so
        // observers must expect the value to arrive asynchronously.
        val resultLiveData = b0_2<List<BookModel>>()

        launchApiRequest(
            apiCall = { mainApi.getExitRecommendationsByBook(bookId, sourcePage) },
            onSuccess = { result -> withContext(ioDispatcher) { ExitRecommendationFetcher(result, resultLiveData) } },
            onError = BookListEmptyReporter(resultLiveData)
        )

        return resultLiveData
    }

    /**
     * Fetch campaign/promotion data
     */
    suspend fun fetchCampaign(campaignName: String, UTMSource: String): CampaignModel?{
        val crashlytics = FirebaseCrashlytics.getInstance()
        var result : CampaignModel? = null
        // Any failure, including a non-Exception Throwable, is printed, sent to Crashlytics and
        // turns into a null return, so callers cannot tell a failed request from an empty result.
        try {
            val response = createDefaultApi().getPromotions(campaignName, UTMSource)
            // A result that is not a CampaignModel makes this cast throw; the exception is caught
            // below and null is returned.
            val body = response.result as CampaignModel?
            result = body
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }catch (t : Throwable){
            t.printStackTrace()
            crashlytics.recordException(t)
        }
        return result
    }

    /**
     * Fetch pincode details
     */
    fun fetchPincodeDetails(pincode: String): b0_2<List<PostOffice>> {
        val resultLiveData = b0_2<List<PostOffice>>()

        launchApiRequest(
            apiCall = { novelApi.fetchPincodeService("pincode/$pincode") },
            onSuccess = PostOfficeLookup(resultLiveData),
            onError = NullStringEmitter(resultLiveData)
        )

        return resultLiveData
    }

    /**
     * Fetch tag feed
     */
    fun fetchTagFeed(tagId: String, page: Int, apiType: String): b0_2<List<BookModel?>> {
        val resultLiveData = b0_2<List<BookModel?>>()

        launchApiRequest(
            apiCall = { mainApi.getTagEntities(tagId, page, apiType) },
            onSuccess = { result -> withContext(ioDispatcher) { PostResultLambda(resultLiveData, result) } },
            onError = { _ -> withContext(ioDispatcher) { PostNullLambdaAltTwo(resultLiveData) } }
        )

        return resultLiveData
    }

    /**
     * Load book details with recommendations
     */
    fun loadBookDetails(bookId: String, sourcePage: String): b0_2<List<BookModel?>> {
        val resultLiveData = b0_2<List<BookModel?>>()

        launchApiRequest(
            apiCall = { mainApi.getExitRecommendations(bookId, sourcePage) },
            onSuccess = { result -> withContext(ioDispatcher) { ExitRecommendationPoster(result, resultLiveData) } },
            onError = BookListNullLogger(resultLiveData)
        )

        return resultLiveData
    }

    /**
     * Fetch unlock configuration
     */
    suspend fun fetchUnlockConfig(
        bookId: String,
        afterChapter: Int,
        source: String,
        isBulkEligible: Boolean?
    ): BaseResponse? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        var result: BaseResponse? = null
        try {
            // Null when no launch config is loaded yet; the null is passed on to the request as it
            // is.
            val bulkUnlockReduceEligible = AnalyticsConfig.launchConfig?.isEligibleBulkUnlockReduce()

            val response = createDefaultApi().getCoinThresholdsUnlock(
                bookId,
                1,
                afterChapter,
                bulkUnlockReduceEligible,
                source,
                isBulkEligible
            )

            // As with the campaign cast, a response of another type throws here and ends as a null
            // return.
            result = response as BaseResponse?
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        } catch (t: Throwable) {
            t.printStackTrace()
            crashlytics.recordException(t)
        }
        return result
    }

    /**
     * Fetch initial data
     */
    fun fetchInitialData(): b0_2<List<ExploreModel>> {
        val resultLiveData = b0_2<List<ExploreModel>>()

        launchApiRequest(
            apiCall = { mainApi.getExploreFeed() },
            onSuccess = { result -> withContext(ioDispatcher) { ExploreBooksForwarder(result, resultLiveData) } },
            onError = EmptyResponseReporter(resultLiveData)
        )

        return resultLiveData
    }


}
