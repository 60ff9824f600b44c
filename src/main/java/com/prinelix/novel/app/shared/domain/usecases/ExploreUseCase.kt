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
     * Nothing is returned. Any result reaches the caller only through data0, which may be null.
     */
    fun submitShowPost(data0: MutableLiveData<Any?>?, data: ShowPostModel?) {
        Completable.create {
            this.createShowPost(data, data0, it)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun deleteShowPost(data: PostShowDeleteModel?) {
        Completable.create {
            this.removeShowPost(data, it)
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun saveStoryEdit(
        data0: MutableLiveData<Any?>?,
        data: StoryEditModel?,
        forceRefresh: Boolean,
        worker: CompletableEmitter
    ) {
        feedDataRepository.updateStory(data0, data, forceRefresh)
    }

    private fun loadFeedData(data0: MutableLiveData<Any?>, worker: CompletableEmitter) {
        feedDataRepository.fetchUserShows(data0)
    }

    private fun loadShowsData(data0: LiveData<Any?>, worker: CompletableEmitter) {
        feedDataRepository.fetchFeed(data0)
    }

    private fun createShowPost(data: ShowPostModel?, data0: MutableLiveData<Any?>?, worker: CompletableEmitter) {
        feedDataRepository.postShow(data, data0)
    }

    private fun removeShowPost(
        data: PostShowDeleteModel?,
        worker: CompletableEmitter
    ) {
        feedDataRepository.deleteShowPost(data)
    }

    private fun loadTopicFeed(
        data: String,
        data0: LiveData<Any?>,
        data1: Int,
        data2: String?,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchStoryDetail(data, data0, data1, data2)
    }

    private fun loadBookDataPage(
        data: MutableLiveData<Any?>,
        data0: String?,
        data1: Int,
        data2: Int,
        data3: String?,
        data4: Boolean?,
        data5: String?,
        data6: Boolean?,
        data7: Boolean,
        data8: String,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchStoriesPage(data, data0, data1, data2, data3, data4, data5, data6, data7, data8)
    }

    private fun loadTopicDataPage(
        data: String,
        data0: LiveData<Any?>,
        data1: Int,
        data2: String?,
        data3: Int,
        worker: CompletableEmitter
    ) {
        feedDataRepository.fetchWidgetFeed(data, data0, data1, data2, data3)
    }

    private fun loadBookRotationData(
        data: String,
        data0: LiveData<Any?>,
        data1: String,
        data2: Int,
        data3: String?,
        data4: Boolean?,
        data5: StoryModel?,
        data6: Boolean,
        data7: Boolean,
        worker: CompletableEmitter
    ) {
        feedDataRepository.loadShowStories(data, data0, data1, data2, data3, data4, data5, data6, data7)
    }

    /**
     * Each call returns a new LiveData. The repository fills it through fetchUserShows, not
     * fetchFeed, whatever the helper is named.
     */
    fun loadData(): LiveData<Any?> {
        val data = MutableLiveData<Any?>()
        Completable.create {
            loadFeedData(
                data,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return data
    }

    /**
     * The LiveData goes second to fetchWidgetFeed, so the repository receives data, the LiveData,
     * data0, data1, data2 in that order.
     */
    fun fetchTopic(
        data: String,
        data0: Int,
        data1: String?,
        data2: Int
    ): LiveData<Any?> {
        val data3: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadTopicDataPage(
                data,
                data3,
                data0,
                data1,
                data2,
                it
            )
        }.subscribeOn(Schedulers.io()).subscribe()

        return data3
    }

    /**
     * Arguments reach fetchStoriesPage as data8 (the new LiveData), data, data0, data6, data1,
     * data2, data3, data4, data5, data7. data6 sits ahead of data1, so keep that order when
     * renaming or reordering parameters.
     */
    fun fetchBookMain(
        data: String,
        data0: Int,
        data6: Int,
        data1: String,
        data2: Boolean?,
        data3: String?,
        data4: Boolean?,
        data5: Boolean,
        data7: String
    ): LiveData<Any?> {
        val data8 = MutableLiveData<Any?>()
        Completable.create {
            loadBookDataPage(
                data8,
                data,
                data0,
                data6,
                data1,
                data2,
                data3,
                data4,
                data5,
                data7,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return data8
    }

    /**
     * loadShowStories gets the LiveData second, between data and data0. enableAutoPlay and
     * isLiveItem go last, after data4.
     */
    fun fetchRotationStories(
        data: String,
        data0: String,
        data1: Int,
        data2: String?,
        data3: Boolean?,
        data4: StoryModel?,
        enableAutoPlay: Boolean,
        isLiveItem: Boolean
    ): LiveData<Any?> {
        val data5: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadBookRotationData(
                data,
                data5,
                data0,
                data1,
                data2,
                data3,
                data4,
                enableAutoPlay,
                isLiveItem,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return data5
    }

    /**
     * fetchStoryDetail receives data, the LiveData, data0, data1, with the LiveData second.
     */
    fun fetchTopicFeed(
        data: String,
        data0: Int,
        data1: String?
    ): LiveData<Any?> {
        val data2: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            loadTopicFeed(
                data,
                data2,
                data0,
                data1,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return data2
    }

    /**
     * This is backed by fetchFeed. loadData is the method that reads user shows.
     */
    fun fetchFeed(): LiveData<Any?> {
        val data: LiveData<Any?> = MutableLiveData<Any?>()
        Completable.create {
            this.loadShowsData(
                data,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()

        return data
    }

    /**
     * forceRefresh is passed unchanged to updateStory. Any result comes back only through data.
     */
    fun updateStoryEdit(
        data: MutableLiveData<Any?>?,
        data0: StoryEditModel?,
        forceRefresh: Boolean
    ) {
        Completable.create {
            this.saveStoryEdit(
                data,
                data0,
                forceRefresh,
                it
            )
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }
}
