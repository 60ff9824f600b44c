/*
 * Backs a topic screen. getStoriesPager builds a Pager whose paging source fetches the episode
 * list for a category one page at a time and pushes each PagingData into pagingFlow. The page 1
 * fetch result is also written into screenStateFlow, and loading page 1 logs the topic-clicked and
 * topic-details-viewed events, in that order. Every other public method launches one analytics
 * call in viewModelScope and returns its Job.
 */
package app.galritia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.analytics2.StoryAnalyticsLogger
import com.prinelix.novel.app.mobile.utils.paging.GenericPagingSource
import com.prinelix.novel.app.gallelio.model.GalriTiaResponse
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.ui.compose.screens.features.galriTia.model.StartWritingSource
import com.prinelix.novel.model.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GalriTiaViewModel(
    private val genericUseCase: DefaultDataUseCase,
    private val analyticsWrapper: StoryAnalyticsLogger
) : ViewModel() {

    /**
     * Starts as PagingData.empty(), so collectors see an empty list before getStoriesPager runs.
     * Each collected snapshot then replaces the whole value.
     */
    private val _pagingFlow: MutableStateFlow<PagingData<Any>> =
        MutableStateFlow(PagingData.empty())
    val pagingFlow: StateFlow<PagingData<Any>> = _pagingFlow.asStateFlow()

    private val _screenStateFlow = MutableStateFlow(ScreenState<GalriTiaResponse>())
    val screenStateFlow = _screenStateFlow.asStateFlow()

    /**
     * Both branches set the first copy argument to false. A null response sets the second argument
     * to an empty string and keeps whatever response was stored before. A non-null response sets
     * the second argument to null and stores the response.
     */
    private fun applyResponse(response: GalriTiaResponse?) {
        if (response != null) {
            _screenStateFlow.update { it.copy(false, null, response) }
        } else {
            _screenStateFlow.update { it.copy(false, "") }
        }
    }

    /**
     * The topic-clicked event is awaited before the details-page-viewed event is logged. Both run
     * inside the page 1 load, so that load finishes only after both calls return.
     */
    private suspend fun runSaveSequence(
        categoryId: String,
        topicName: String,
        numberOfStoriesPublished: String,
        count: Int
    ) {
        _sendAnalyticsEvent(categoryId, topicName, numberOfStoriesPublished, count)
        _sendAnalyticsFlush()
    }

    private suspend fun _sendAnalyticsEvent(
        categoryId: String,
        topicName: String,
        numberOfStoriesPublished: String,
        count: Int
    ) {
        analyticsWrapper.logTopicClicked(
            categoryId,
            topicName,
            numberOfStoriesPublished,
            count
        )
    }

    private suspend fun _sendAnalyticsFlush() {
        analyticsWrapper.logTopicDetailsPageViewed()
    }

    private fun createPagingSource(
        categoryId: String,
        topicName: String,
        numberOfStoriesPublished: String,
        count: Int
    ): PagingSource<Int, Any> {
        // callApi runs once per page load. It yields null when the fetch returns null or the
        // response has no result.
        return GenericPagingSource(
            callApi = { page: Int ->
                val operationResult = genericUseCase.fetchEpisodeList(categoryId, page)
                // The first page also updates the screen state and sends the topic analytics.
                if (page == 1) {
                    // pagingSourceFactory makes a new source each time paging invalidates. A
                    // refresh that reloads page 1 therefore updates the screen state and logs both
                    // events again.
                    applyResponse(operationResult)
                    runSaveSequence(
                        categoryId,
                        topicName,
                        numberOfStoriesPublished,
                        count
                    )
                }
                operationResult?.result?.toPagingItem()
            }
        )
    }

    /**
     * The launched job keeps collecting until viewModelScope is cancelled. cachedIn keeps loaded
     * pages in that scope.
     */
    fun getStoriesPager(
        categoryId: String,
        topicName: String,
        count: Int,
        numberOfStoriesPublished: String
    ) = viewModelScope.launch {
        // Loads use a page size of 10. Placeholders are enabled, but they show only if the paging
        // source reports item counts.
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                createPagingSource(
                    categoryId,
                    topicName,
                    numberOfStoriesPublished,
                    count
                )
            },
        ).flow.cachedIn(viewModelScope).collect { res -> _pagingFlow.value = res }
    }

    fun trackJoinGroupClicked() = viewModelScope.launch {
        analyticsWrapper.logJoinGroupClicked()
    }

    fun trackJoinGroupViewed() = viewModelScope.launch {
        analyticsWrapper.logJoinGroupViewed()
    }

    fun trackModuleMoreClicked() = viewModelScope.launch {
        analyticsWrapper.logModuleMoreClicked()
    }

    fun trackModuleMorePageViewed() = viewModelScope.launch {
        analyticsWrapper.logModuleMorePageViewed()
    }

    fun trackPageShareClicked(channel: String) = viewModelScope.launch {
        analyticsWrapper.logPageShareClicked(channel)
    }

    fun trackBookDetailsPageViewed() = viewModelScope.launch {
        analyticsWrapper.logBookDetailsPageViewed()
    }

    fun trackModuleInteracted() = viewModelScope.launch {
        analyticsWrapper.logModuleInteracted()
    }

    fun trackModuleViewed() = viewModelScope.launch {
        analyticsWrapper.logModuleViewed()
    }

    fun trackPublishedBookDetailsPageViewed(count: Int) = viewModelScope.launch {
        analyticsWrapper.logPublishedBookDetailsPageViewed(count)
    }

    fun trackTopicViewed(topicName: String, count: Int, source: String) =
        viewModelScope.launch {
            analyticsWrapper.logTopicViewed(topicName, count, source)
        }

    /**
     * The logged source is the enum constant's name, so renaming a StartWritingSource constant
     * changes the value that reaches analytics.
     */
    fun trackWriteButtonClicked(
        topicName: String,
        source: StartWritingSource,
        count: Int
    ) = viewModelScope.launch {
        analyticsWrapper.logWriteButtonClicked(
            topicName,
            source.name,
            count
        )
    }
}
