/*
 * Holds the explore screen's state: four fixed feed tabs, LiveData for module and named feeds, and
 * a Paging flow exposed as a StateFlow. Most loaders pass their arguments straight to
 * ExploreUseCase or the inherited FeedUseCase and either return a LiveData or hand one over to be
 * filled. getFeedLiveData keeps each returned LiveData in a weak map keyed by URL, title and
 * language, and reuses it while it holds a value. loadPagingData builds a Pager over fetchFeedPage
 * and copies each emitted PagingData into pagingState, which resetPagingState empties. A feed id
 * stored by setPendingFeedId is loaded by sendPendingFeedId only while test mode is on.
 */
package app.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.events.ScreenOpenedEvent
import app.events.SingleLiveEvent
import app.model2.CommentLikeState
import com.prinelix.novel.app.mobile.utils.paging.GenericPagingSource as PageSource
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.FeedWidgetPaginationModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.ExploreUseCase
import com.prinelix.novel.app.shared.domain.usecases.NetworkAwareEventUseCase
import com.prinelix.novel.model.FeedTypeModel
import com.prinelix.novel.model.TopSourceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.WeakHashMap
import javax.inject.Inject

/**
 * BaseFeedViewModel's init runs first, so activityFeedUseCase is injected before this class's own
 * init injects exploreUseCase and useCaseHolder.
 */
class ExploreViewModel : BaseFeedViewModel() {

    @Inject
    lateinit var exploreUseCase: ExploreUseCase

    @Inject
    lateinit var useCaseHolder: NetworkAwareEventUseCase

    // ── Feed types ────────────────────────────────────────────────────────────

    val feedTypes = ArrayList<FeedTypeModel>()

    // ── LiveData ──────────────────────────────────────────────────────────────

    /** "For You" tab feed. */
    val getForYouFeedData: LiveData<Any?> = MutableLiveData()

    /** "Audiobooks" tab feed. */
    val getAudiobooksFeedData: LiveData<Any?> = MutableLiveData()

    /** Feed loaded by [sendPendingFeedId]. */
    val feedByIdLiveData: LiveData<Any?> = MutableLiveData()

    // ── Internal caches ───────────────────────────────────────────────────────

    private val liveDataCache: MutableMap<String, LiveData<Any?>> = HashMap()
    /**
     * Keys are held weakly, so an entry lasts only while its key string is strongly reachable;
     * when an entry is missing, getFeedLiveData fetches again.
     */
    private val liveDataMap = WeakHashMap<String, LiveData<Any?>>()
    /**
     * Written by setPendingFeedId and read by sendPendingFeedId; a load does not clear it, only
     * the test-mode flag is reset.
     */
    private var pendingFeedId: String? = null

    val feedWidgetCache: MutableMap<String, Any> = HashMap()
    val feedWidgetMap: MutableMap<String, Any> = HashMap()

    val tabsLiveData = MutableLiveData<Any?>()
    val feedTabs = MutableLiveData<Any?>()
    val adsEvents = SingleLiveEvent<Any>()
    /**
     * Private; callers reach it only through getPdEvents.
     */
    private val pdEvents = SingleLiveEvent<Any>()
    val entertainmentEvents = SingleLiveEvent<Any>()
    private val unusedEvents = MutableLiveData<Any?>()
    private val unusedCache = WeakHashMap<String, Any>()
    /**
     * Private; callers reach it only through getRefreshEvents.
     */
    private val refreshEvents = SingleLiveEvent<Any>()
    val scrollEvents = SingleLiveEvent<Any>()

    // ── Screen state shared through the activity's view model ─────────────────

    private val openSourceLiveData = MutableLiveData<Pair<String?, String?>>()
    val billboardOnTopMap: MutableMap<String, Boolean> = HashMap()
    val billboardOnTopLiveData = MutableLiveData<Pair<String?, Boolean>>()
    val headerAlphaMap: MutableMap<String?, Float> = HashMap()
    val headerOpaqueLiveData = MutableLiveData<Pair<String?, Boolean>>()
    val feedLoadedLiveData = MutableLiveData<String?>()
    private var continueReadingModuleId: String? = null
    /** The library's in-memory count of updates; null until a screen counts them. */
    @JvmField
    var libraryUpdateCount: java.util.concurrent.atomic.AtomicInteger? = null
    /**
     * Written with postValue from the coroutine in loadWidgetPage and exposed read-only through
     * getNextPageResult.
     */
    private val nextPageResult = MutableLiveData<FeedWidgetPaginationModel?>()
    private val replacedPageResult = MutableLiveData<FeedWidgetPaginationModel?>()

    /**
     * Starts empty, so collectors of pagingScope get a valid PagingData before any load;
     * loadPagingData overwrites it and resetPagingState empties it again.
     */
    private val pagingState = MutableStateFlow<PagingData<Any>>(PagingData.empty())
    val pagingScope: StateFlow<PagingData<Any>> = pagingState.asStateFlow()
    /**
     * Holds the collector from the most recent loadPagingData, so the next call can cancel it.
     */
    private var pagingJob: Job? = null
    init {
        // Injects the fields declared in this class; the inherited field was already injected by
        // the base init.
        RadioLyApplication.instance.appComponent.inject(this)
        // The order of the adds gives the tab positions 0 to 3. Init adds each tab once, so
        // feedTypes starts with exactly these four entries.
        feedTypes.add(FeedTypeModel("For You", "explore_v2", "", false))
        feedTypes.add(FeedTypeModel("Audiobooks", "feed-audiobooks", "", false))
        feedTypes.add(FeedTypeModel("Personality Development", "feed-pd", "", false))
        feedTypes.add(FeedTypeModel("Entertainment", "feed-entertainment", "", false))
    }

    // ── Feed fetch ────────────────────────────────────────────────────────────

    fun resetPagingState() = viewModelScope.launch {
        // Replaces the value with a fresh empty PagingData. A collector started by loadPagingData
        // keeps running, so its next emission overwrites this value.
        pagingState.update { PagingData.empty() }
    }

    // ── Paging ────────────────────────────────────────────────────────────────

    fun getExplorePagingData(): LiveData<Any?> = exploreUseCase.loadData()

    /**
     * Every call starts a new collector and cancels the one started by the previous call, so only
     * the latest topic writes into the state.
     */
    fun loadPagingData(topicName: String, sourceType: String) = viewModelScope.launch {
        // The page size of 10 matches the count that is passed to fetchFeedPage. Placeholders are
        // enabled, so nulls can stand for unloaded items when the source reports counts.
        val source =
            Pager(PagingConfig(pageSize = 10, enablePlaceholders = true)) {
                // Pager calls this factory for each new source, for example after an invalidation.
                // The lambda forwards the source's last value to fetchFeedPage and converts a
                // non-null result with toPagingItem; ?. yields null when fetchFeedPage returns
                // null.
                PageSource { last ->
                    activityFeedUseCase.fetchFeedPage(topicName, sourceType, last, 10)?.toPagingItem()
                }
            }.flow.cachedIn(viewModelScope)

        // cachedIn keeps the latest PagingData for the life of viewModelScope. collect suspends
        // until this job is cancelled, either by the next loadPagingData call or by the scope
        // ending.
        source.collect {
            // Posts a ScreenOpenedEvent on the default EventBus for every emitted PagingData, not
            // only the first one.
            EventBus.getDefault().post(ScreenOpenedEvent())
            pagingState.value = it
        }
    }.also { pagingJob?.cancel(); pagingJob = it }


    // ── Module-based feed loading ─────────────────────────────────────────────

    /**
     * Fetch the "For You" feed and populate [getForYouFeedData].
     */
    fun refreshForYouFeed(
        feedModule: String?,
        feedReferrer: String?,
        networkCallMode: Int,
        fetchCount: Int,
        limit: Int
    ) {
        // A null module skips the request and leaves getForYouFeedData unchanged.
        if (feedModule != null) {
            // getForYouFeedData is handed to loadModuleFeed to deliver into, so this method
            // returns nothing.
            activityFeedUseCase.loadModuleFeed(
                getForYouFeedData, feedModule, feedReferrer,
                networkCallMode, fetchCount, limit
            )
        }
    }

    /**
     * Fetch the "Audiobooks" feed and populate [getAudiobooksFeedData].
     */
    fun refreshAudiobooksFeed(
        feedModule: String?,
        feedReferrer: String?,
        networkCallMode: Int,
        fetchCount: Int,
        limit: Int
    ) {
        // A null module skips the request; otherwise getAudiobooksFeedData is handed to
        // loadModuleFeed to deliver into.
        if (feedModule != null) {
            activityFeedUseCase.loadModuleFeed(
                getAudiobooksFeedData, feedModule, feedReferrer,
                networkCallMode, fetchCount, limit
            )
        }
    }

    // ── Named feed loaders ───────────────────────────────────────────────────

    fun getFeedWidgets(
        feedId: String?,
        limit: Int,
        userId: String?,
        pageSize: Int
    ): LiveData<Any?> = exploreUseCase.fetchTopic(feedId!!, limit, userId, pageSize)

    /**
     * Returns the cached LiveData for the key when it is present and holds a value; otherwise it
     * asks the use case and caches the result. Either way, pagingData ends up pointing at the
     * LiveData that is returned.
     */
    fun getFeedLiveData(
        feedUrl: String?,
        selectedContentLanguage: String,
        title: String?,
        forceRefresh: Boolean,
        page: Int
    ): LiveData<Any?> {
        // The key joins URL, category (title) and language, so a null feedUrl gives the key
        // "null_<category>_<language>" and the same URL in two languages is cached twice.
        val cacheKey = feedUrl + "_" + title + "_" + selectedContentLanguage
        // Fetches again when the key is missing, when its LiveData has no value yet, or when
        // CommonLib requires cache invalidation. For example, a first call with "u", "Drama" and
        // "en" stores a new LiveData under "u_Drama_en", and a second call made before that
        // LiveData emits fetches again because its value is still null.
        if (!liveDataMap.containsKey(cacheKey) || liveDataMap[cacheKey] == null || liveDataMap[cacheKey]!!.value == null || CommonLib.isCacheInvalidationRequired()) {
            pagingData = MutableLiveData()
            pagingData = activityFeedUseCase.getFeedLiveData(feedUrl, selectedContentLanguage, title, forceRefresh, page)
            liveDataMap[cacheKey] = pagingData
        } else {
            pagingData = liveDataMap[cacheKey]!!
        }
        return pagingData
    }

    // ── Search ────────────────────────────────────────────────────────────────

    fun fetchRewardAdData(
        query: String?,
        limit1: Int,
        limit2: Int,
        model1: String?,
        model2: Boolean?,
        model3: String?,
        model4: Boolean?,
        model5: Boolean,
        pageName: String
    ): LiveData<Any?> = exploreUseCase.fetchBookMain(query ?: "", limit1, limit2, model1!!, model2, model3, model4, model5, pageName)

    // ── Story feed ────────────────────────────────────────────────────────────

    fun getStoryFeed(
        mode: String?,
        context: String?,
        storyId: String?,
        action: Int,
        refresh: Boolean?,
        storyModel: StoryModel?,
        fromPlayer: Boolean,
        fromSheet: Boolean
    ): LiveData<Any?> = exploreUseCase.fetchRotationStories(mode!!, context!!, action, storyId, refresh, storyModel, fromPlayer, fromSheet)

    // ── Orders and ads ────────────────────────────────────────────────────────

    /** The payment gateway stays the repository's own; the LiveData gets the order status. */
    fun updateOrderStatus(orderId: String, state: String, txnToken: String, pg: String?) =
        RadioLyApplication.instance.component.appRepository().updatePaymentStatus(orderId, state, txnToken)

    /**
     * The liveData builder runs the repository call in a coroutine once the LiveData gains an
     * active observer, then emits the wallet result.
     */
    fun fetchRewardedAds(placement: String) =
        liveData { emit(RadioLyApplication.instance.component.appRepository().getWalletInfo(placement)) }

    // ── Misc ──────────────────────────────────────────────────────────────────

    fun getWidgetFeed(category: String?, limit: Int, source: String?): LiveData<Any?> =
        exploreUseCase.fetchTopicFeed(category!!, limit, source)

    fun getExploreLiveData(): LiveData<Any?> = exploreUseCase.fetchFeed()

    fun getPdEvents(): SingleLiveEvent<Any> = pdEvents

    /** The stories that postTopSourceList posts, with the source they were opened from. */
    @Suppress("UNCHECKED_CAST")
    fun getTopSourceStories() = topSourceLiveData as LiveData<Pair<List<StoryModel?>, TopSourceModel?>>

    /** The same stories, as a Kotlin pair. */
    @Suppress("UNCHECKED_CAST")
    fun getFeedLiveData() = getTopSourceStories().map { kotlin.Pair(it.first, it.second as TopSourceModel) }

    fun getOpenSourceLiveData(): LiveData<Pair<String?, String?>> = openSourceLiveData

    fun setContinueReadingModuleId(moduleId: String) {
        continueReadingModuleId = moduleId
    }

    fun getEventsUseCase() = fireBaseEventUseCase

    /** The local store (the application's DataRepository). */
    fun getRepository() = RadioLyApplication.instance.localRepository

    // A feed widget's further pages: loadWidgetPage posts each page to getNextPageResult().
    fun getNextPageResult(): LiveData<FeedWidgetPaginationModel?> = nextPageResult

    fun getReplacedPageResult(): LiveData<FeedWidgetPaginationModel?> = replacedPageResult

    /**
     * page goes to fetchFeedPage as the third argument and pageSize as the fourth. The result,
     * including null, is posted to nextPageResult from the coroutine.
     */
    fun loadWidgetPage(moduleId: String?, listKey: String?, page: Int, offset: Int, pageSize: Int) = viewModelScope.launch {
        nextPageResult.postValue(activityFeedUseCase.fetchFeedPage(moduleId, listKey, page, pageSize))
    }

    /** The stored actions of a book (3: in the library), as getStatesForEntity gives them. */
    fun getSectionsByBook(bookId: String?, action: Int) = getStatesForEntity(bookId, action)

    /** The stored actions of the entity (3: in the library), as the action table holds them. */
    @Suppress("UNCHECKED_CAST")
    fun getStatesForEntity(id: String?, action: Int) =
        userUseCase.fetchList(id, action) as LiveData<List<CommentLikeState>?>

    fun getRefreshEvents(): SingleLiveEvent<Any> = refreshEvents

    /**
     * Clears AppSettings.isTestMode after loading, so later calls do nothing until test mode is
     * set again, even though pendingFeedId stays set.
     */
    fun sendPendingFeedId() {
        if (pendingFeedId != null && AppSettings.isTestMode) {
            // Passes an empty referrer, call mode 1, fetch count 0 and limit 10, and delivers the
            // result into feedByIdLiveData.
            activityFeedUseCase.loadModuleFeed(feedByIdLiveData, pendingFeedId, "", 1, 0, 10)
            AppSettings.isTestMode = false
        }
    }

    /**
     * Only stores the id, and passing null clears it; nothing loads until sendPendingFeedId is
     * called.
     */
    fun setPendingFeedId(append: String?) {
        pendingFeedId = append
    }
}
