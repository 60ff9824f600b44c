/*
 * Holds screen state for book playlists and feed widgets and forwards user actions to analytics.
 * Each loading method launches a coroutine in viewModelScope that fetches from StoryDataSource,
 * converts the result through WidgetMapper and publishes it to a LiveData. Those methods publish
 * with postValue, which can be called from any thread. Play and scroll requests go through
 * SingleLiveEvent fields. selectBook also records the chosen book's 1-based position.
 */
package app.di.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PlaylistAnalytics
import app.events.SingleLiveEvent
import app.feed.mapper.WidgetMapper
import app.model2.CommentLikeState
import app.novel.home.BookCarousel
import app.novel.home.NovelList
import app.novel.home.UpNextChapter
import app.repository2.StoryDataSource
import com.prinelix.novel.app.models.WidgetModel
import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase
import com.prinelix.novel.model.BookModelWrapper
import com.prinelix.novel.model.ExitRecommendationData
import kotlinx.coroutines.launch

class TopFeedViewModel(
    private val repository: StoryDataSource,
    private val viewDataMapper: WidgetMapper,
    private val analytics: PlaylistAnalytics,
    private val genericUseCase: DefaultDataUseCase,
    private val userUseCase: UserUseCase
) : ViewModel() {

    private val _playlist = MutableLiveData<List<UpNextChapter>>()
    val playlist: LiveData<List<UpNextChapter>> = _playlist

    private val _nextUp = MutableLiveData<List<BookCarousel>>()
    val nextUp: LiveData<List<BookCarousel>> = _nextUp

    private val _widget = MutableLiveData<NovelList>()
    val widget: LiveData<NovelList> = _widget

    private val _playEvent = SingleLiveEvent<Boolean>()
    val playEvents
        get() = _playEvent

    private val _scrollEvent = SingleLiveEvent<Boolean>()
    val scrollEvents
        get() = _scrollEvent

    /**
     * This is a getter, so the use case is called again on every read instead of its result being
     * stored.
     */
    val savedPlaylist
        get() = genericUseCase.getLastReadBookLive()

    /**
     * Only selectBook assigns this, and it stores the matched book's authorUid rather than its
     * bookId.
     */
    var currentBookId: String? = null
        private set

    val currentBookIndex = SingleLiveEvent<Int>()

    /**
     * Adds one to the index, so position 0 is reported as 1; trackBookPlay passes its index
     * through unchanged.
     */
    fun trackBookSelected(bookId: String?, index: Int) = viewModelScope.launch {
        analytics.trackClickedBook(bookId, index + 1)
    }

    fun trackBookPlay(bookId: String?, index: Int?) = viewModelScope.launch {
        analytics.trackImpression(bookId, index)
    }

    fun trackEventStart(eventName: String) = viewModelScope.launch {
        analytics.trackBottomSheetEvent(eventName)
    }

    fun trackEventEnd(eventName: String) = viewModelScope.launch {
        analytics.trackPlaylistEvent(eventName)
    }

    fun trackPlaylistOpened() = viewModelScope.launch {
        analytics.trackMovesToExplore()
    }

    fun getUserBooks(userUid: String?, page: Int) = userUseCase.fetchList(userUid, page) as LiveData<List<CommentLikeState>?>

    fun getBookChapters(bookId: String) = genericUseCase.loadBookDetails(bookId, false, false, false) as LiveData<BookModelWrapper>

    fun loadPlaylist() = viewModelScope.launch {
        val response = repository.fetchStoriesById(1, 10, 10) as List<WidgetModel>
        val model = viewDataMapper.mapHorizontalLists(response)
        _nextUp.postValue(model)
    }

    fun loadWidget(widgetType: Int, page: Int, moduleId: String) = viewModelScope.launch {
        (repository.fetchStoriesByName(moduleId, page, 10) as WidgetModel?)?.let {
            val model = viewDataMapper.mapWidgetToSection(widgetType, it)
            _widget.postValue(model)
        }
    }

    fun requestPlay() {
        _playEvent.postValue(true)
    }

    fun requestScroll() {
        _scrollEvent.postValue(true)
    }

    fun selectBook(id: String?) = viewModelScope.launch {
        val response = repository.fetchStoryByKey(id) as List<ExitRecommendationData.ExitBookModelData?>
        val model = viewDataMapper.mapExitBooks(response)
        // If the matching book is at index 2, currentBookIndex receives 3. With no match, book is
        // null, currentBookId becomes null and indexOf returns -1, so 0 is posted while the full
        // list still goes to playlist.
        val book = model.find { it.bookId == id }
        currentBookId = book?.authorUid
        currentBookIndex.postValue(model.indexOf(book) + 1)
        _playlist.postValue(model)
    }
}
