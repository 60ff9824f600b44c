/*
 * Builds a promotional video-preview card for the explore feed and turns taps on it into playback
 * requests posted over EventBus. bind inflates and attaches the layout, then defers populate until
 * the root view's queue runs. populate reads the first data entry, loads its images with Glide and
 * wires two tap targets: one plays the show as a trailer, the other plays it from the feed. Both
 * paths fetch the show's story through ExploreViewModel as LiveData observed on the view's
 * context. They then record the click with the events use case and post a ShowClickEvent.
 */
package app.explore.billboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.VideoFeedWidgetBinding
import app.events.ScreenOpenedEvent
import app.events.ShowClickEvent
import app.events.ShowMessageEvent
import app.share.hide
import app.viewmodel.ExploreViewModel
import com.bumptech.glide.Glide
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PromoFeedModelEntity
import com.prinelix.novel.model.TopSourceModel
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PreviewWidgetView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {
    var binding: VideoFeedWidgetBinding? = null
    var videoUrl: String? = null
    var showId: String? = null

    /**
     * Each call inflates a fresh layout and adds it as another child; binding then refers only to
     * the newest one.
     */
    fun bind(data: ArrayList<*>?, tag: String?, exploreViewModel: ExploreViewModel) {
        binding =
            VideoFeedWidgetBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding?.root)

        // The tag and data are applied later, when the posted runnable runs on the root view's
        // message queue.
        binding?.root?.post {
            populate(tag, this, data, exploreViewModel)
        }
    }

    private fun populate(
        tag: String?,
        mView: PreviewWidgetView,
        data: ArrayList<*>?,
        exploreViewModel: ExploreViewModel
    ) {
        // A null or empty tag hides the title container rather than showing blank text.
        if (!TextUtils.isEmpty(tag)) {
            binding?.titleText?.text = tag
        } else {
            binding?.container?.hide()
        }

        // With null or empty data, no images, text or click listeners are set, so taps on the card
        // do nothing.
        if (data == null || data.isEmpty()) return

        // Only the first element is read; any element of another type makes this cast throw
        // ClassCastException.
        val model = data[0] as PromoFeedModelEntity
        videoUrl = model.videoUrl
        showId = model.showId

        binding
            ?.innerLayout
            ?.previewImage
            ?.let {
                Glide
                    .with(context)
                    .load(model.placeholderImage ?: "")
                    .transition(DrawableTransitionOptions.withCrossFade(200)).into(it)
            }

        binding?.innerLayout?.showImage?.let {
            Glide
                .with(context)
                .load(model.showImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(200)).into(it)
        }

        binding?.innerLayout?.previewTitle?.text = model.title

        binding?.innerLayout?.previewPlays?.text =
            "${CommonLib.formatCount(model.totalPlays)} Plays"

        binding?.innerLayout?.bottomView?.setOnClickListener {
            playTrailer(exploreViewModel, model, mView, it)
        }
        binding?.innerLayout?.mediaContainer?.setOnClickListener {
            playFromFeed(exploreViewModel, model, mView, tag, it)
        }
    }

    private fun playTrailer(
        exploreViewModel: ExploreViewModel,
        model: PromoFeedModelEntity,
        mView: PreviewWidgetView,
        it: View?
    ) {
        EventBus.getDefault().post(ShowMessageEvent())
        // The context must be a LifecycleOwner or the cast throws. The observer runs on every
        // emission, so each emitted story triggers playStory again.
        exploreViewModel
            .getStoryFeed(model.showId, "", "min", -1, false, null, false, false)
            .observe(mView.context as LifecycleOwner) { story ->
                playStory(exploreViewModel, story as StoryModel)
            }
    }

    /**
     * Tags the click as the player screen's video_trailer module. It passes true to
     * ShowClickEvent, while the feed path passes false.
     */
    private fun playStory(exploreViewModel: ExploreViewModel, storyModel: StoryModel) {
        EventBus.getDefault().post(ScreenOpenedEvent())
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName =
            "player"
        topSourceModel.moduleName = "video_trailer"

        exploreViewModel.getEventsUseCase().onShowClicked(storyModel, 0, topSourceModel)
        val showClickEvent =
            ShowClickEvent(
                storyModel,
                true,
                topSourceModel
            )
        EventBus.getDefault().post(showClickEvent)
    }

    private fun playFromFeed(
        exploreViewModel: ExploreViewModel,
        model: PromoFeedModelEntity,
        mView: PreviewWidgetView,
        tag: String?,
        it: View?
    ) {
        EventBus.getDefault().post(ShowMessageEvent())
        // Same fetch as playTrailer; only the handler that receives the story differs.
        exploreViewModel
            .getStoryFeed(model.showId, "", "min", -1, false, null, false, false)
            .observe(mView.context as LifecycleOwner) { story ->
                playFeedShow(tag, mView, exploreViewModel, story as StoryModel)
            }
    }

    private fun playFeedShow(
        tag: String?,
        mView: PreviewWidgetView,
        exploreViewModel: ExploreViewModel,
        story: StoryModel
    ) {
        val topSourceModel = TopSourceModel()
        topSourceModel.screenName =
            "Feed Screen"
        topSourceModel.moduleName = tag ?: ""

        // Single-slot arrays let the nested observer lambdas store their results.
        val nextStoryId = arrayOfNulls<String>(1)
        val nextStoryModel = arrayOfNulls<StoryModel>(1)
        val userUseCase =
            RadioLyApplication.instance()
                .userUseCase

        val storyFeedDeferredList =
            userUseCase.getNextStoryIdForShow(story.showId)

        storyFeedDeferredList
            .observe(mView.context as LifecycleOwner) { currentNextStoryId ->
                nextStoryId[0] = currentNextStoryId.first
                // When a next story id exists, that story is fetched before the click is sent.
                // Otherwise the show goes out unchanged with isFromRecency set to true.
                if (!TextUtils.isEmpty(nextStoryId[0])) {
                    val storyObserver =
                        RadioLyApplication.instance()
                            .userUseCase

                    val storyFeedDeferred =
                        storyObserver.getStoryById(nextStoryId[0])

                    storyFeedDeferred
                        .observe(mView.context as LifecycleOwner) { currentNextStoryModel ->
                            nextStoryModel[0] = currentNextStoryModel

                            // The fetched story replaces the list when the show is not
                            // recency-based, or when its first story has type "radio". Example: a
                            // recency-based show whose first story is not "radio" keeps its list
                            // and sends isFromRecency false.
                            var isFromRecency = false
                            // Replace the show's story list with the fetched next story
                            if (currentNextStoryModel != null && (!story.isRecencyBased ||
                                    story.storyModelList != null && story.storyModelList.size > 0 && story.storyModelList[0].storyType == "radio")
                            ) {
                                story.storyModelList?.clear()
                                nextStoryModel[0]?.let { story.storyModelList?.add(it) }
                                // Resets the pointer to index 0, the single story the list now
                                // holds.
                                story.nextPtr = 0
                                isFromRecency = true
                            }

                            exploreViewModel.getEventsUseCase().onShowClicked(story, 0, topSourceModel)
                            EventBus.getDefault().post(ScreenOpenedEvent())
                            val showClickEvent =
                                ShowClickEvent(story, false, topSourceModel)
                            showClickEvent.isFromRecency = isFromRecency
                            EventBus.getDefault().post(showClickEvent)
                        }
                } else {
                    // Unlike the branch above, ScreenOpenedEvent is posted here before
                    // onShowClicked is called.
                    EventBus.getDefault().post(ScreenOpenedEvent())
                    val showClickEvent =
                        ShowClickEvent(story, false, topSourceModel)
                    showClickEvent.isFromRecency = true
                    exploreViewModel.getEventsUseCase().onShowClicked(story, 0, topSourceModel)
                    EventBus.getDefault().post(showClickEvent)
                }
            }
    }

}
