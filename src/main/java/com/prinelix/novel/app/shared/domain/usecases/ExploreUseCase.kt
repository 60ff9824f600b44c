/*
 * Runs ShowStoryRepository calls on RxJava's io scheduler so that the repository work starts off
 * the calling thread. Methods that return LiveData create a new MutableLiveData, hand it to the
 * repository inside a Completable, and return it right away, before the repository has necessarily
 * written to it; callers observe it for results. The other methods deliver results through a
 * LiveData the caller supplies, or through none at all. Each public method delegates to exactly
 * one private helper, which takes the CompletableEmitter and passes its other arguments on to the
 * repository. Work begins as soon as the public method is called, because subscribe() is chained
 * directly onto each Completable.
 */
package com.prinelix.novel.app.shared.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import app.repository2.ShowStoryRepository

/**
 * Each public method wraps one repository call in a Completable.create block and chains
 * .subscribeOn(Schedulers.io()) and .subscribe() onto it. Keep that same chain when adding methods
 * so they behave like the others.
 */
class ExploreUseCase(
    private val feedDataRepository: ShowStoryRepository,
) : BaseUseCase() {

    /**
     * Nothing is returned. Any result reaches the caller only through liveData, which may be null.
     */
    fun submitShowPost(liveData: MutableLiveData<Any?>?, model: ShowPostModel?) {
        Completable.create {
            this.createShowPost(model, liveData, it)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Takes no LiveData, so the caller gets no result or error signal from this call.
     */
    fun deleteShowPost(model: PostShowDeleteModel?) {
        Completable.create {
            this.removeShowPost(model, it)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Called only from updateStoryEdit's Completable, so the repository's updateStory call happens
     * on an io thread.
     */
    private fun saveStoryEdit(
        liveData: MutableLiveData<Any?>?,
        editShowModel: StoryEditModel?,
        forceRefresh: Boolean,
        worker: CompletableEmitter
    ) {
        feedDataRepository.updateStory(liveData, editShowModel, forceRefresh)
    }

    /**
     * Fills the new LiveData created in loadData by calling fetchUserShows, not fetchFeed.
     */
    private fun loadFeedData(liveData: MutableLiveData<Any?>, worker: CompletableEmitter) {
        feedDataRepository.fetchUserShows(liveData)
    }

    /**
     * Parameter is typed as read-only LiveData, but fetchFeed passes in a MutableLiveData
     * instance.
     */
    private fun loadShowsData(showDetailLiveData: LiveData<Any?>, worker: CompletableEmitter) {
        feedDataRepository.fetchFeed(showDetailLiveData)
    }

    /**
     * A null liveData from submitShowPost is passed to postShow unchanged.
     */
    private fun createShowPost(model: ShowPostModel?, liveData: MutableLiveData<Any?>?, worker: CompletableEmitter) {
        feedDataRepository.postShow(model, liveData)
    }

    private fun removeShowPost(
        model: PostShowDeleteModel?,
        worker: CompletableEmitter
    ) {
        feedDataRepository.deleteShowPost(model)
    }

    /**
     * Called only by fetchTopicFeed.
     */
    private fun loadTopicFeed(
        storyId: String,
        showDetailLiveData: LiveData<Any?>,
        pageNo: Int,
        apiName: String?,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchStoryDetail(storyId, showDetailLiveData, pageNo, apiName)
    }

    /**
     * sortOrder is nullable here, but its only caller, fetchBookMain, always passes a non-null
     * String.
     */
    private fun loadBookDataPage(
        liveData: MutableLiveData<Any?>,
        showId: String?,
        pageNumber: Int,
        pageSize: Int,
        sortOrder: String?,
        fileTypeAudio: Boolean?,
        scope: String?,
        hasRead: Boolean?,
        ascending: Boolean,
        pageName: String,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchStoriesPage(liveData, showId, pageNumber, pageSize, sortOrder, fileTypeAudio, scope, hasRead, ascending, pageName)
    }

    private fun loadTopicDataPage(
        topic: String,
        moduleFeedModelLiveData: LiveData<Any?>,
        moduleId: Int,
        moduleIndex: String?,
        pageNo: Int,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchWidgetFeed(topic, moduleFeedModelLiveData, moduleId, moduleIndex, pageNo)
    }

    /**
     * Arguments are bound by position, so fetchRotationStories' enableAutoPlay arrives as
     * readControl and its isLiveItem arrives as isEpisodes.
     */
    private fun loadBookRotationData(
        showId: String,
        showDetailLiveData: LiveData<Any?>,
        storyId: String,
        seq: Int,
        storySimId: String?,
        check: Boolean?,
        storyModel: StoryModel?,
        readControl: Boolean,
        isEpisodes: Boolean,
        worker: CompletableEmitter
    ) {
        feedDataRepository.loadShowStories(showId, showDetailLiveData, storyId, seq, storySimId, check, storyModel, readControl, isEpisodes)
    }

    fun loadData(): LiveData<Any?> {
        // A fresh instance on each call, so two calls never share results.
        val liveData = MutableLiveData<Any?>()
        Completable.create {
            loadFeedData(
                liveData,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        // Returned before the io thread runs, so an observer may first see no value.
        return liveData
    }

    /**
     * The LiveData goes second to fetchWidgetFeed, so the repository receives topic, the LiveData,
     * moduleId, moduleIndex, pageNo in that order.
     */
    fun fetchTopic(
        topic: String,
        moduleId: Int,
        moduleIndex: String?,
        pageNo: Int
    ): LiveData<Any?> {
        // Declared as LiveData so that callers get a read-only type; the object is still a
        // MutableLiveData, and the repository receives it.
        val moduleFeedModelLiveData: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadTopicDataPage(
                topic,
                moduleFeedModelLiveData,
                moduleId,
                moduleIndex,
                pageNo,
                it
            )
        }.subscribeOn(Schedulers.io()).subscribe()

        return moduleFeedModelLiveData
    }

    /**
     * Arguments reach fetchStoriesPage as liveData (the new LiveData), showId, pageNumber,
     * pageSize, sortOrder, fileTypeAudio, scope, hasRead, ascending, pageName, in that order.
     */
    fun fetchBookMain(
        showId: String,
        pageNumber: Int,
        pageSize: Int,
        sortOrder: String,
        fileTypeAudio: Boolean?,
        scope: String?,
        hasRead: Boolean?,
        ascending: Boolean,
        pageName: String
    ): LiveData<Any?> {
        // Same pattern as loadData: a new LiveData for each call, filled by the repository on an
        // io thread.
        val liveData = MutableLiveData<Any?>()
        Completable.create {
            loadBookDataPage(
                liveData,
                showId,
                pageNumber,
                pageSize,
                sortOrder,
                fileTypeAudio,
                scope,
                hasRead,
                ascending,
                pageName,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return liveData
    }

    /**
     * loadShowStories gets the LiveData second, between showId and storyId. enableAutoPlay and
     * isLiveItem go last, after storyModel.
     */
    fun fetchRotationStories(
        showId: String,
        storyId: String,
        seq: Int,
        storySimId: String?,
        check: Boolean?,
        storyModel: StoryModel?,
        enableAutoPlay: Boolean,
        isLiveItem: Boolean
    ): LiveData<Any?> {
        val showDetailLiveData: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadBookRotationData(
                showId,
                showDetailLiveData,
                storyId,
                seq,
                storySimId,
                check,
                storyModel,
                enableAutoPlay,
                isLiveItem,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return showDetailLiveData
    }

    /**
     * fetchStoryDetail receives storyId, the LiveData, pageNo, apiName, with the LiveData second.
     */
    fun fetchTopicFeed(
        storyId: String,
        pageNo: Int,
        apiName: String?
    ): LiveData<Any?> {
        val showDetailLiveData: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadTopicFeed(
                storyId,
                showDetailLiveData,
                pageNo,
                apiName,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return showDetailLiveData
    }

    /**
     * Differs from loadData only in the repository call: this path ends in fetchFeed, while
     * loadData ends in fetchUserShows.
     */
    fun fetchFeed(): LiveData<Any?> {
        val liveData: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            this.loadShowsData(
                liveData,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return liveData
    }

    /**
     * forceRefresh is passed unchanged to updateStory. Any result comes back only through liveData.
     */
    fun updateStoryEdit(
        liveData: MutableLiveData<Any?>?,
        editShowModel: StoryEditModel?,
        forceRefresh: Boolean
    ) {
        // No LiveData is created here; when liveData is null, no result reaches the caller.
        Completable.create {
            this.saveStoryEdit(
                liveData,
                editShowModel,
                forceRefresh,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }
}
