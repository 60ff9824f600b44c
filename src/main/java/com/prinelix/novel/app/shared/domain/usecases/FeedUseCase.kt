/*
 * Exposes feed, show-story, module-feed and show-detail loads from ShowStoryRepository to
 * view-layer callers. Each of the three methods that return LiveData creates a new MutableLiveData
 * and passes it to a repository call. That call is started inside an Observable.create block
 * subscribed on the io scheduler, and the LiveData is returned at once. fetchFeedPage is a suspend
 * pass-through to the repository. loadModuleFeed calls the repository on the caller's thread with
 * a LiveData the caller owns.
 */
package com.prinelix.novel.app.shared.domain.usecases

import com.prinelix.novel.app.models.FeedWidgetPaginationModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Emitter
import io.reactivex.Observable
import app.repository2.ActionFacade
import app.repository2.ShowStoryRepository
import io.reactivex.schedulers.Schedulers

class FeedUseCase(
    private val feedDataRepository: ShowStoryRepository,
    private val userDataRepository: ActionFacade
) : BaseUseCase() {

    fun getFeedLiveData(
        type: String?,
        id: String?,
        title: String?,
        shouldGet: Boolean,
        loadLimit: Int
    ) : LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()
        // subscribe() starts the work straight away, and subscribeOn(io) moves the create block,
        // and so the repository call, onto an io thread.
        Observable
            .create<Any> { emitter ->
                runFeedLoad(this, resultLiveData, id, type, title, shouldGet, loadLimit, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
        // The LiveData is returned before the repository call has necessarily run, so observers
        // may first see no value.
        return resultLiveData
    }

    suspend fun fetchFeedPage(
        query: String?,
        cursor: String?,
        pageSize: Int,
        retries: Int
    ): FeedWidgetPaginationModel? {
        // The repository result is returned as is, including a null.
        return feedDataRepository.getStoryFeed(query, cursor, pageSize, retries)
    }

    fun queryFeedLiveData(
        query: String?,
        id: String?,
        loadNextPage: Boolean?,
        shouldGet: Boolean
    ) : LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()
        Observable
            .create<Any> { emitter ->
                runFeedQuery(this, query, resultLiveData, id, loadNextPage, shouldGet, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
        return resultLiveData
    }

    /**
     * Unlike the methods that return LiveData, this one uses no scheduler. The repository call
     * runs on whatever thread invokes it, with the caller's own LiveData.
     */
    fun loadModuleFeed(
        moduleFeedModelLiveData: LiveData<Any?>,
        moduleId: String?,
        entityType: String?,
        offset: Int,
        limit: Int,
        level: Int
    ) {
        feedDataRepository.fetchModuleFeed(
            moduleFeedModelLiveData,
            moduleId,
            entityType,
            offset,
            limit,
            level
        )
    }

    fun loadFeedLiveData(storyId: String?) : LiveData<Any?> {
        val resultLiveData = MutableLiveData<Any?>()
        Observable
            .create<Any> { emitter ->
                runKeyedFeedLoad(this, resultLiveData, storyId, emitter)
            }.subscribeOn(Schedulers.io()).subscribe()
        return resultLiveData
    }

    private fun runFeedLoad(
        useCase: FeedUseCase,
        liveData: LiveData<Any?>,
        id: String?,
        type: String?,
        title: String?,
        shouldGet: Boolean,
        loadLimit: Int,
        emitter: Emitter<Any>,
    ) {
        // useCase is always this instance, passed in from the create block, and the arguments are
        // forwarded unchanged.
        useCase.feedDataRepository.loadFeedWidget(liveData, id, type, title, shouldGet, loadLimit)
    }

    private fun runFeedQuery(
        useCase: FeedUseCase,
        query: String?,
        liveData: LiveData<Any?>,
        id: String?,
        loadNextPage: Boolean?,
        shouldGet: Boolean,
        emitter: Emitter<Any>,
    ) {
        // A null query is sent as an empty string. The other repository arguments are fixed at
        // null, 0, null and false for every call made through this method.
        useCase.feedDataRepository.loadShowStories(
            query ?: "",
            liveData,
            null,
            0,
            id,
            loadNextPage,
            null,
            shouldGet,
            false
        )
    }

    private fun runKeyedFeedLoad(
        useCase: FeedUseCase,
        liveData: LiveData<Any?>,
        storyId: String?,
        emitter: Emitter<Any>,
    ) {
        // Forwards the story id, possibly null, and the LiveData created in loadFeedLiveData.
        useCase.feedDataRepository.fetchShowDetail(liveData, storyId)
    }
}
