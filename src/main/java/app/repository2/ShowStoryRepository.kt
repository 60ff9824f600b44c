/*
 * Serves show and story data mostly by forwarding to NetworkDataSource, which delivers results
 * into LiveData objects that the caller owns. Two paths also use the DataRepository cache.
 * loadFeedWidget can post the cached promotion feed first, then fetches from the network and saves
 * every raw string it receives back to the cache on the io scheduler. loadShowStories builds the
 * show from downloaded stories when the device is offline, and otherwise asks the network. Many
 * nullable parameters are asserted with !!, so callers must pass real values.
 */
package app.repository2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import app.repository.DataRepository
import app.repository.NetworkDataSource
import com.prinelix.novel.app.shared.CommonLib
import app.ui.LiveDataUtils
import io.reactivex.schedulers.Schedulers
import app.util.NetworkStatus
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ShowStoryRepository(
    private val networkDataSource: NetworkDataSource,
    private val localDataSource: DataRepository
) {

    fun postShow(model: ShowPostModel?, liveData: MutableLiveData<Any?>?) {
        // Both arguments must be non-null, or a NullPointerException is thrown here.
        networkDataSource.createShowWithImage(model!!, liveData!!)
    }

    fun deleteShowPost(model: PostShowDeleteModel?) {
        networkDataSource.deleteShow(model)
    }

    fun fetchUserShows(liveData: MutableLiveData<Any?>?) {
        networkDataSource.fetchFeedTypes(liveData!!)
    }

    /**
     * Suspend function that fetches one page of a feed through the network data source.
     *
     * @param topicName Topic name for the feed query
     * @param modelName Widget model type
     * @param pageNumber Page number
     * @param moduleId  Module identifier
     */
    suspend fun getStoryFeed(
        topicName: String?,
        modelName: String?,
        pageNumber: Int,
        moduleId: Int
    ) = networkDataSource.fetchPagedFeedSuspend(
        topicName, modelName, pageNumber, moduleId
    )

    fun fetchModuleFeed(
        moduleFeedModelLiveData: LiveData<Any?>,
        topic: String?,
        modelName: String?, pageNo: Int,
        moduleId: Int,
        moduleIndex: Int
    ) {
        networkDataSource.fetchModuleFeed(
            moduleFeedModelLiveData,
            topic, modelName, pageNo, moduleIndex
        )
    }

    fun fetchWidgetFeed(
        topic: String?,
        moduleFeedModelLiveData: LiveData<Any?>?,
        moduleId:Int,
        moduleIndex: String?,
        pageNo: Int
    ) {
        // The LiveData must be non-null. Only topic and pageNo reach the data source.
        networkDataSource.fetchNovelChart(
            moduleFeedModelLiveData!!,
            topic,
            pageNo
        )
    }

    fun loadFeedWidget(
        feedWidgetModelLiveData: LiveData<Any?>,
        widgetId: String?,
        languageFilterOrNull: String? = null,
        topicIdParam: String? = null,
        shouldForceNetworkStatus: Boolean,
        pageNo: Int
    ) {
        // Fall back to the preferred language when none is given
        val language = if (languageFilterOrNull.isNullOrEmpty()) {
            CommonLib.getPreferredLanguage()
        } else {
            languageFilterOrNull
        }
        // Unless a network refresh is forced, the cached feed for this widget and language goes to
        // the LiveData before the network request is made.
        if (!shouldForceNetworkStatus){

            localDataSource.postPromotionFeed(feedWidgetModelLiveData, widgetId,language);
        }
        // observeForever may only be called on the main thread, so the request and its observer
        // are set up through a main-looper post. widgetId must be non-null at that point.
        Handler(Looper.getMainLooper()).post {
            val feedWidgetLiveData = networkDataSource.fetchPromotionFeedLiveData(
                feedWidgetModelLiveData, widgetId!!, topicIdParam,pageNo
            )

            // Observe the feedWidgetModel value from feedWidgetLiveData
            feedWidgetLiveData.observeForever { feedWidgetModelObject ->
                feedWidgetModelObject as String
                // Call saveShowInBackground with the feedWidgetModelObject
                saveShowInBackground(
                    widgetId,
                    language, feedWidgetModelObject
                )
            }

        }

    }

    /**
     * The try only covers building and subscribing. The save itself runs later on an io thread,
     * outside this catch.
     */
    private fun saveShowInBackground(widgetId: String, language: String, notification: String) {
        try {
            Observable.create { emitter: ObservableEmitter<String> ->
                saveShowLocally(widgetId, language, notification, emitter)
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun saveShowLocally(
        widgetId: String,
        language: String,
        response: String,
        emitter: ObservableEmitter<String>?
    ) {
        // The raw response string is stored under the widget id and language, so a later call
        // without a forced refresh can post it.
        localDataSource.saveFeedData(widgetId, language, response)
    }

    fun fetchStoriesPage(
        liveData: MutableLiveData<Any?>?,
        showId: String?,
        pageNumber: Int,
        pageSize: Int,
        sortOrder: String?,
        fileTypeAudio: Boolean?,
        scope: String?,
        hasRead: Boolean?,
        ascending: Boolean,
        pageName: String
    ) {
        // liveData and showId must be non-null.
        networkDataSource.fetchRewardAds(
            liveData!!,
            showId!!,
            pageNumber,
            pageSize,
            sortOrder,
            fileTypeAudio,
            scope,
            hasRead,
            ascending,
            pageName
        )
    }

    fun loadShowStories(
        showId: String,
        showDetailLiveData: LiveData<Any?>,
        storyId: String?,
        seq: Int,
        storySimId: String?,
        check: Boolean?,
        storyModel: StoryModel?,
        readControl: Boolean,
        isEpisodes: Boolean
    ) {
        var pageSeq = seq

        // The offline state is checked fresh on every call.
        val isOffline =
            !NetworkStatus.from(RadioLyApplication.holder.context).refreshConnectivity()

        // check must never be null. Offline it is asserted here, and online it is asserted when
        // the network call is made.
        if (isOffline && !check!! && !TextUtils.isEmpty(showId)) {
            var resolvedModel = storyModel
            // A passed model is reused only if it belongs to this show; otherwise the cached
            // offline show is used, and with no cached entry nothing is posted.
            if (resolvedModel == null || resolvedModel.showId != showId) {
                val entity = localDataSource.getOfflineShow(showId) ?: return
                resolvedModel = StoryModel(entity.showMinModel)
            }

            // Download entries without a story are skipped.
            val entityList = localDataSource.getDownloadsForShow(showId)
            val mapped = ArrayList<StoryModel>(64)
            for (entity in entityList) {
                val item = entity.story
                if (item != null) {
                    mapped.add(item)
                }
            }

            // Sort the cached stories by sequence number in the show's sort order.
            if (resolvedModel.sortOrder == "asc") {
                // Subtracting seqNumber gives the order. With sequences 3 and 5, 3 − 5 = −2, so 3
                // comes first in ascending order.
                mapped.sortWith(Comparator { a, b -> a!!.seqNumber - b!!.seqNumber })
            } else {
                mapped.sortWith(Comparator { a, b -> b!!.seqNumber - a!!.seqNumber })
            }

            if (mapped.size > 0) {
                // Position of the requested story in the sorted list.
                var foundIndex = 0
                for (idx in mapped.indices) {
                    if (mapped[idx]!!.storyId == storyId) {
                        foundIndex = idx
                        break
                    }
                }

                // Start up to two stories before the requested one.
                val cutoff = if (foundIndex >= 2) {
                    foundIndex - 2
                } else if (foundIndex >= 1) {
                    foundIndex - 1
                } else {
                    foundIndex
                }

                // With 10 cached stories and a match at index 5, the list holds items 3 to 9,
                // seven stories. nextPtr is still 10, the full cached count.
                resolvedModel.storyModelList = ArrayList(mapped.subList(cutoff, mapped.size))
                resolvedModel.nextPtr = mapped.size

                (showDetailLiveData as MutableLiveData<Any?>).value = resolvedModel
                return
            }
            // Nothing cached: load from the first page.
            pageSeq = 0
        }

        // This runs when online, when check is true, when showId is empty, or when the cache is
        // empty.
        networkDataSource.fetchStoryModel(
            showDetailLiveData,
            showId,
            storyId,
            pageSeq,
            storySimId,
            check!!,
            readControl,
            isEpisodes
        )
    }

    fun fetchShowDetail(showDetailLiveData: LiveData<Any?>?, storyId: String?){
        // The LiveData must be non-null.
        networkDataSource.fetchStoryById(
            showDetailLiveData!!,
            storyId
        )
    }

    fun fetchStoryDetail(
        storyId:String?,
        showDetailLiveData: LiveData<Any?>?,
        pageNo: Int,
        apiName: String?
    ) {
        // The LiveData must be non-null. storyId, pageNo and apiName are passed through unchanged.
        networkDataSource.fetchPromotionFeed(
            showDetailLiveData!!,
            storyId,pageNo,apiName
        )
    }

    fun fetchFeed(showDetailLiveData: LiveData<Any?>?) {
        // The LiveData must be non-null.
        networkDataSource.fetchFeedModules(showDetailLiveData!!)
    }

    fun updateStory(
        liveData: MutableLiveData<Any?>?,
        editShowModel: StoryEditModel?,
        getLatestStory: Boolean
    ) {
        // editShowModel must be non-null. The caller's MutableLiveData is handed over through
        // LiveDataUtils.asLiveData.
        networkDataSource.editStory(
            editShowModel!!,
            LiveDataUtils.asLiveData(liveData),
            getLatestStory
        )
    }
}
