/*
 * Runs a rewarded-video streak that unlocks chapters: it loads a preview, starts or continues the
 * streak for each video, stops it, and then deducts coins through WalletUseCase to grant the
 * reward. Each server call runs in viewModelScope and writes its result into counters on this view
 * model and into LiveData that the UI observes. When a start or stop call gets no data back,
 * tryAgainStreak is emitted with a count that grows while it stays below two; after that an
 * OpenWalletUnlockSheetEvent is posted on the EventBus. stopStreak sets chapterEligibleToUnlock,
 * which loadContextualRvResponse later reads.
 */
package app.rewardedads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.events.OpenWalletUnlockSheetEvent
import app.util.NumberUtils
import app.util.orFalse
import com.prinelix.novel.ads.model.ChapterListingRvStreaks
import com.prinelix.novel.ads.model.ContextualRvChapterListing
import com.prinelix.novel.ads.model.ContextualRvReward
import com.prinelix.novel.ads.model.OpenUnlockChapter
import com.prinelix.novel.ads.model.RvStreakStart
import com.prinelix.novel.ads.model.RvStreakStop
import com.prinelix.novel.ads.model.RvStreaks
import com.prinelix.novel.ads.model.Streak
import com.prinelix.novel.ads.model.TryAgainRvStreak
import com.prinelix.novel.app.common.BaseResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import wallet.WalletUseCase

class RvStreakViewModel(
    private val walletUseCase: WalletUseCase,
    private val analyticUseCase: AnalyticsTracker,
) : ViewModel() {

    /**
     * Number of chapters the streak rewards. It is set by the preview, startStreak and stopStreak,
     * and loadContextualRvReward uses it as the quantity passed to deductCoins.
     */
    var rewardedChapters: Int = 0
        private set
    var countdownJob: Job? = null
        private set
    var watchCounter: Int = 0
        private set
    var totalVideosToWatch: Int = 0
        private set
    var counter: Int = 0
        private set
    /**
     * Updated from non-null startStreak and stopStreak arguments and from the deductCoins
     * response, then sent as two of the fields of OpenUnlockChapter.
     */
    private var lastUnlockChapterSequence : Int = 0
    var retryModal: RvStreakStart.RetryModal? = null
        private set

    /**
     * True when the next finished video completes the streak; for example, watchCounter 2 and
     * totalVideosToWatch 3 gives 2 + 1 == 3.
     */
    val isLastVideo: Boolean
        get() = watchCounter + 1 == totalVideosToWatch

    var stopData: RvStreakStop? = null
        private set
    var spender: Boolean? = null
        private set

    private var bookId: String = ""
    var extraBookInfo: String? = null
        private set

    var pageName: String = ""
        private set
    var chapterEligibleToUnlock: Int? = null
        private set

    /**
     * Stays null until startCountdown first runs.
     */
    private val _countdownState = MutableStateFlow<Int?>(null)
    val countdownFlow: StateFlow<Int?> = _countdownState.asStateFlow()

    private val _streak = MutableLiveData<RvStreaks>()
    @JvmField
    val streak: LiveData<RvStreaks> = _streak

    private val _chapterListing = MutableLiveData<ChapterListingRvStreaks>()
    @JvmField
    val chapterListing: LiveData<ChapterListingRvStreaks> = _chapterListing

    private val _tryAgainStreak = MutableLiveData<TryAgainRvStreak>()
    @JvmField
    val tryAgainStreak: LiveData<TryAgainRvStreak> = _tryAgainStreak

    private val _contextualReward = MutableLiveData<ContextualRvReward>()
    @JvmField
    val contextualReward: LiveData<ContextualRvReward> = _contextualReward

    private val _contextualRvResponse = MutableLiveData<BaseResponse<*>?>()
    @JvmField
    val contextualRvResponse: LiveData<BaseResponse<*>?> = _contextualRvResponse

    private val _openUnlockChapter = MutableLiveData<OpenUnlockChapter>()
    @JvmField
    val openUnlockChapter: LiveData<OpenUnlockChapter> = _openUnlockChapter

    fun bindBook(bookId: String, extraInfo: String?) {
        // LiveData hands its last value to new observers, so the deduction result for the previous
        // book is cleared before the new book is bound.
        _contextualRvResponse.value = null
        this.bookId = bookId
        extraBookInfo = extraInfo
    }

    fun trackRewardedProgress(): Job = viewModelScope.launch {
        // The remaining count is the total minus the videos watched; for example, 5 total and 2
        // watched reports 3.
        analyticUseCase.trackRewardedStart(watchCounter, totalVideosToWatch - watchCounter)
        analyticUseCase.trackRewardedEnd(watchCounter, totalVideosToWatch - watchCounter)
    }

    fun trackRewardedSkip(): Job = viewModelScope.launch {
        analyticUseCase.trackSkipStart()
        analyticUseCase.trackSkipEnd()
    }

    fun loadPreviewStreak(
        bookName: String?,
        extraInfo: String?,
        spender: Boolean?,
        pageName: String,
        chapterSequence: Int?
    ): Job = viewModelScope.launch {

        // The extraInfo parameter is sent as bookId here, not the bookId stored by bindBook.
        val response = walletUseCase.loadRvStreak(
            Streak.PREVIEW.value,
            bookId = extraInfo,
            spender = spender,
            bookName = bookName,
            pageName = pageName,
        )

        val listing = response?.data as ContextualRvChapterListing?

        rewardedChapters = listing?.totalRewardedChapters ?: rewardedChapters
        totalVideosToWatch = listing?.totalVideosToWatched ?: totalVideosToWatch
        this@RvStreakViewModel.spender = listing?.isSpender ?: spender
        // The listing is emitted even without a response, with null title and subtitle, and the
        // caller's chapterSequence is passed through unchanged.
        _chapterListing.value = ChapterListingRvStreaks(listing?.title, listing?.subtitle, chapterSequence)
    }


    fun emitOpenUnlockChapter() {
        _openUnlockChapter.value = OpenUnlockChapter(rewardedChapters, rewardedChapters,lastUnlockChapterSequence, lastUnlockChapterSequence)
    }

    /**
     * Emits counter at once, then emits counter down to 0 at one-second steps. With counter 3 the
     * values are 3, then 3, 2, 1, 0. Because StateFlow drops a value equal to its current one,
     * collectors see 3 held for two seconds.
     */
    fun startCountdown() {
        countdownJob = viewModelScope.launch {
            _countdownState.value = counter
            var secondsLeft = counter
            while (secondsLeft >= 0) {
                delay(1000)
                _countdownState.value = secondsLeft
                secondsLeft--
            }
        }
    }

    fun loadContextualRvResponse(): Job = viewModelScope.launch {
        // Falls back to one chapter when stopStreak has not yet set chapterEligibleToUnlock.
        val response = walletUseCase.deductCoins(bookId, chapterEligibleToUnlock?:1,"contextual_rv")
        _contextualRvResponse.value = response
    }

   fun startStreak(
        videosCompleted: Int,
        count: Int,
        rewardedChaptersCount: Int,
        isSpender: Boolean? = null,
        lastUnlockChapterSequence: Int? = null
    ): Job = viewModelScope.launch {
        // A count of 0 opens a new streak; any other count continues the current one.
        val action = if (count == 0) Streak.START.value else Streak.CONTINUE.value
       // Because stopData is cleared here, the check after the request finds it non-null only if a
       // stopStreak finishes while this request is suspended.
       stopData = null
       lastUnlockChapterSequence?.let { this@RvStreakViewModel.lastUnlockChapterSequence = it }

       val response =  walletUseCase.loadRvStreak(
            streak = action,
            rewardedChapters = rewardedChaptersCount,
            videosCompleted = videosCompleted,
            count = count,
            spender = isSpender
        )
       val data = response?.data as RvStreakStart?

       rewardedChapters = rewardedChaptersCount
       spender = data?.isSpender ?: isSpender

       // With server data, the loader screen details drive the counters. Without it, the caller's
       // arguments are used, and videosCompleted becomes the total.
       if(data != null){
           pageName = data.loaderScreenDetails.title
           counter = data.loaderScreenDetails.counter
           totalVideosToWatch =  data.loaderScreenDetails.totalVideosToBeWatched
           watchCounter = data.loaderScreenDetails.watchCounter
           retryModal = data.retryModal
       } else {
           totalVideosToWatch =  videosCompleted
           watchCounter =  count
       }

        if(stopData == null && data == null){
            // try again
            if(NumberUtils.toInt(_tryAgainStreak.value?.count) < 2){
                _tryAgainStreak.value = TryAgainRvStreak(
                    NumberUtils.toInt(_tryAgainStreak.value?.count) + 1,
                    videosCompleted, count, rewardedChaptersCount, isSpender.orFalse(), false,lastUnlockChapterSequence
                )
            } else {
                EventBus.getDefault().post(OpenWalletUnlockSheetEvent(null,null,false,false,null,true))
            }
        } else {
            // A missing clickUrl becomes an empty string. Resetting tryAgainStreak to its default
            // starts the retry count over for the next failure.
            _streak.value = RvStreaks(data?.clickUrl ?: "", false, data?.transId, data?.userAdHash)
            _tryAgainStreak.value = TryAgainRvStreak()
        }

    }


    fun stopStreak(
        videosCompleted: Int,
        count: Int,
        rewardedChaptersCount: Int,
        isSpender: Boolean? = null,
        lastUnlockChapterSequence: Int? = null
    ): Job = viewModelScope.launch {
        lastUnlockChapterSequence?.let { this@RvStreakViewModel.lastUnlockChapterSequence = it }
        val action = Streak.STOP.value

        val response =  walletUseCase.loadRvStreak(
            streak = action,
            rewardedChapters = rewardedChaptersCount,
            videosCompleted = videosCompleted,
            count = count,
            spender =   isSpender,
            bookId = bookId
        )

        stopData = response?.data as RvStreakStop?

            rewardedChapters = rewardedChaptersCount
            totalVideosToWatch = videosCompleted
            watchCounter = count
            spender = isSpender
            chapterEligibleToUnlock = stopData?.chapterEligibleToUnlock

            // A non-null stop response emits a streak marked true with no URL or ids and resets
            // the retry state. A null response follows the same two-step retry path as
            // startStreak.
            if(stopData != null){
                _streak.value = RvStreaks( "", true, null, null)
                _tryAgainStreak.value = TryAgainRvStreak()
            }else {
                // try again
                if(NumberUtils.toInt(_tryAgainStreak.value?.count) < 2){
                    _tryAgainStreak.value = TryAgainRvStreak(
                        NumberUtils.toInt(_tryAgainStreak.value?.count) + 1,
                        videosCompleted, count, rewardedChaptersCount, isSpender.orFalse(), true,lastUnlockChapterSequence
                    )
                } else {
                    EventBus.getDefault().post(OpenWalletUnlockSheetEvent(null,null,false,false,null,true))
                }
            }



    }

    fun loadContextualRvReward(): Job = viewModelScope.launch {
        // Deducts coins for rewardedChapters chapters under the same "contextual_rv" type as
        // loadContextualRvResponse.
        val response = walletUseCase.deductCoins(bookId, rewardedChapters, "contextual_rv")
        response?.run {
            // The server's sequence number is converted to Int before it is stored.
            lastUnlockChapterSequenceNumber?.let { lastUnlockChapterSequence = it.toInt()}
        }
        val contextualRvReward = response?.contextualRvReward
        if(contextualRvReward == null){
            // When no reward comes back, the streak is stopped with the current counters. Because
            // no sequence is passed, the stored lastUnlockChapterSequence is kept.
            stopStreak(totalVideosToWatch, watchCounter, rewardedChapters, spender)
        } else {
            _contextualReward.value = contextualRvReward
        }
    }

    companion object
}
