/*
 * Follows one uploaded story until the server reports a share media URL, polling on the main
 * looper. startTracking resets state, posts a start event and schedules the first poll 15 seconds
 * later. Each poll fetches the story; an empty shareMediaUrl schedules another poll. A filled one
 * marks the media ready, posts a second start event with true and shows a notification on an io
 * thread. After MAX_RETRY_COUNT polls without a URL, everything is reset and a failure event is
 * posted.
 */
package app.upload

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.events.VideoGenerationFailedEvent
import app.events.VideoGenerationStartEvent
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.notifications.NotificationDisplayer
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import org.greenrobot.eventbus.EventBus
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Example: polls fire about 15 s apart after each fetch returns, so the 31st check, the one that
 * posts failure, comes no sooner than 465 s after startTracking.
 */
private const val POLLING_INTERVAL_MS = 15_000L
private const val MAX_RETRY_COUNT = 30

/**
 * Tracks a story being uploaded and polls until its share media is ready,
 * then announces it and shows a share notification.
 */
class MiniPlayerStoryProvider {

    var story: StoryModel? = null
        private set

    private var mediaReady: Boolean = false
    /**
     * Counts fetches since the last reset; it is never decremented.
     */
    private var retryCount = 0
    private val handler = Handler(Looper.getMainLooper())

    /** Returns one of [ShareState] values reflecting current upload/share status. */
    val shareState: Int
        get() = when {
            // FAILED is reported only when no story is tracked and the upload manager is in
            // STATE_FAILED; once a story is tracked, its own polling decides the state.
            story == null ->
                if (RadioLyApplication.getInstance().fileUploadManager.state == StoryUploadManager.STATE_FAILED) ShareState.FAILED
                else ShareState.NONE
            mediaReady -> ShareState.READY
            else -> ShareState.UPLOADING
        }

    /** Begins tracking a story upload. */
    fun startTracking(story: StoryModel) {
        reset()
        this.story = story
        EventBus.getDefault().post(VideoGenerationStartEvent(story, false))
        scheduleRetry()
    }

    fun reset() {
        story = null
        mediaReady = false
        // Removes every pending poll posted on this handler; a fetch already in flight can still
        // deliver its result afterwards.
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
    }

    private fun scheduleRetry() {
        handler.postDelayed({ retryCheck() }, POLLING_INTERVAL_MS)
    }

    private fun retryCheck() {
        if (retryCount >= MAX_RETRY_COUNT) {
            reset()
            EventBus.getDefault().post(VideoGenerationFailedEvent())
            return
        }
        retryCount++
        RadioLyApplication.getInstance().userUseCase
            .fetchStoryById(story?.storyId)
            .observeForever { newStory -> onStoryLoaded(newStory as StoryModel) }
    }

    private fun onStoryLoaded(story: StoryModel) {
        if (TextUtils.isEmpty(story.shareMediaUrl)) {
            scheduleRetry()
            return
        }
        mediaReady = true
        this.story = story
        EventBus.getDefault().post(VideoGenerationStartEvent(story, true))
        // Cancels any remaining polls, since the media is now ready.
        handler.removeCallbacksAndMessages(null)

        Observable.create<Any> { emitter ->
            shareStoryImage(story, emitter)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun shareStoryImage(model: StoryModel, emitter: Emitter<*>) {
        NotificationDisplayer().showCustomNotification(
            "message",
            model.imageUrl,
            null,
            model.title + " अपलोड हो चुका है! 😍",
            " \uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67\u200D\uD83D\uDC66  दोस्तों के साथ ऑडियो शेयर करे \uD83D\uDC47\uD83D\uDC47",
            RadioLyApplication.getInstance(),
            CommonLib.getUserId(),
            "share_activity",
            "-1",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }

    /** Distinct states of the story share/upload flow. */
    object ShareState {
        /**
         * Plain Int constants, returned by shareState.
         */
        const val NONE = 0
        const val UPLOADING = 1
        const val READY = 2
        const val FAILED = 3
    }
}
