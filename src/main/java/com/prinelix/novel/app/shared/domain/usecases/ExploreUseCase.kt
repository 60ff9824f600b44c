package com.prinelix.novel.app.shared.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import gw.b_2
import app.repository2.ShowStoryRepository

/**
 * Each public method wraps one repository call in a gw.a_2.b block and chains .h(rw.a_2.b()) and
 * .e() onto it. Keep that same chain when adding methods so they behave like the others.
 */
class ExploreUseCase(
    private val feedDataRepository: ShowStoryRepository,
) : BaseUseCase() {

    /**
     * Nothing is returned. Any result reaches the caller only through data0, which may be null.
     */
    fun submitShowPost(data0: MutableLiveData<Any>?, data: ShowPostModel?) {
        gw.a_2.b {
            this.createShowPost(data, data0, it)
        }.h(rw.a_2.b())
            .e()
    }

    fun deleteShowPost(data: PostShowDeleteModel?) {
        gw.a_2.b {
            this.removeShowPost(data, it)
        }.h(rw.a_2.b())
            .e()
    }

    private fun saveStoryEdit(
        data0: MutableLiveData<Any>?,
        data: StoryEditModel?,
        forceRefresh: Boolean,
        worker: b_2
    ) {
        feedDataRepository.updateStory(data0, data, forceRefresh)
    }

    private fun loadFeedData(data0: MutableLiveData<Any?>, worker: b_2) {
        feedDataRepository.fetchUserShows(data0)
    }

    private fun loadShowsData(data0: LiveData<Any?>, worker: b_2) {
        feedDataRepository.fetchFeed(data0)
    }

    private fun createShowPost(data: ShowPostModel?, data0: MutableLiveData<Any>?, worker: b_2) {
        feedDataRepository.postShow(data, data0)
    }

    private fun removeShowPost(
        data: PostShowDeleteModel?,
        worker: b_2
    ) {
        feedDataRepository.deleteShowPost(data)
    }

    private fun loadTopicFeed(
        data: String,
        data0: LiveData<Any?>,
        data1: Int,
        data2: String?,
        worker: b_2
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
        worker: b_2
    ) {
        feedDataRepository.fetchStoriesPage(data, data0, data1, data2, data3, data4, data5, data6, data7, data8)
    }

    private fun loadTopicDataPage(
        data: String,
        data0: LiveData<Any?>,
        data1: Int,
        data2: String?,
        data3: Int,
        worker: b_2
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
        worker: b_2
    ) {
        feedDataRepository.loadShowStories(data, data0, data1, data2, data3, data4, data5, data6, data7)
    }

    /**
     * Each call returns a new LiveData. The repository fills it through fetchUserShows, not
     * fetchFeed, whatever the helper is named.
     */
    fun loadData(): LiveData<Any?> {
        val data = MutableLiveData<Any?>()
        gw.a_2.b {
            loadFeedData(
                data,
                it
            )
        }.h(rw.a_2.b())
            .e()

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
        gw.a_2.b {
            loadTopicDataPage(
                data,
                data3,
                data0,
                data1,
                data2,
                it
            )
        }.h(rw.a_2.b()).e()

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
        gw.a_2.b {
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
        }.h(rw.a_2.b())
            .e()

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
        gw.a_2.b {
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
        }.h(rw.a_2.b())
            .e()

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
        gw.a_2.b {
            loadTopicFeed(
                data,
                data2,
                data0,
                data1,
                it
            )
        }.h(rw.a_2.b())
            .e()

        return data2
    }

    /**
     * This is backed by fetchFeed. loadData is the method that reads user shows.
     */
    fun fetchFeed(): LiveData<Any?> {
        val data: LiveData<Any?> = MutableLiveData<Any?>()
        gw.a_2.b {
            this.loadShowsData(
                data,
                it
            )
        }.h(rw.a_2.b())
            .e()

        return data
    }

    /**
     * forceRefresh is passed unchanged to updateStory. Any result comes back only through data.
     */
    fun updateStoryEdit(
        data: MutableLiveData<Any>?,
        data0: StoryEditModel?,
        forceRefresh: Boolean
    ) {
        gw.a_2.b {
            this.saveStoryEdit(
                data,
                data0,
                forceRefresh,
                it
            )
        }.h(rw.a_2.b())
            .e()
    }
}
