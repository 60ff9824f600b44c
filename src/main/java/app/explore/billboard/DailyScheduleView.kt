/*
 * Lays out one overlapping schedule card per show in listOfShows in a horizontal row and reports
 * watching progress to a subclass. renderCards rebuilds the row through createCard, which loads
 * the cover with Glide into ScheduleImageTarget for icon images and palette tints, then observes
 * the show's maximum history position; each value runs bindCard. bindCard finds the episode to
 * label, either from a matching currentStory or from a next-book lookup chained over two LiveData
 * observers. It stores the position in the slot for the card index, then calls onProgressChanged
 * and checkEpisodeThresholds, which calls onCompleted once every card has reached its show's
 * episode count. The context passed in must be a LifecycleOwner.
 */
package app.explore.billboard

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.DailyScheduleHomeFeedViewBinding
import app.events.ShowClickEvent
import app.events.StoryWithTopSource
import app.viewmodel.UserActionViewModel
import com.bumptech.glide.Glide
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.TopSourceModel
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

abstract class DailyScheduleView(
    context: Context,
    val listOfShows: List<StoryModel>,
    val exploreViewModel: UserActionViewModel,
    val source:Int
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        // Animates child additions, removals and visibility changes, such as bindCard hiding the
        // middle and bottom rows.
        layoutTransition = LayoutTransition()
    }

    /**
     * Only a story with the same showId takes the fast path in bindCard; while this is null, every
     * card goes through the repository lookup.
     */
    private var currentStory: StoryModel? = null
    /**
     * Latest history position reported for the cards at index 0, 1 and 2. Int.MAX_VALUE marks a
     * card that has not reported yet, and a card at index 3 or later never fills a slot.
     */
    private var firstEpisode = Int.MAX_VALUE
    private var secondEpisode = Int.MAX_VALUE
    private var thirdEpisode = Int.MAX_VALUE

    companion object {
        private const val MIN_CARDS = 1
        /**
         * Exposes MIN_CARDS read-only to callers.
         */
        val minCards: Int
            get() = MIN_CARDS

        /**
         * Binds data to a card using binding references.
         */
        private fun bindCard(
            view: DailyScheduleView,
            storyModel: StoryModel,
            cardIndex: Int,
            binding: DailyScheduleHomeFeedViewBinding,
            context: Context,
            historyPosition: Int
        ) {
            // These counters are shared by all three branches below. Each branch fills them and
            // applies the same layout rules; only the episode source, the label offset and the
            // click handlers differ.
            var currentEpisodeOfShow = 0
            var lastDraftDayEpisode = 0
            var currentHistoryEpisode = 0
            var drafted = 0
            var currrentEpisode = 0
            // Fast path: when the remembered story is the same show, its naturalSequenceNumber is
            // the episode shown and no repository lookup is made; the return skips the lookup
            // below.
            view.currentStory?.let {
                if (it.showId == storyModel.showId) {
                    currrentEpisode = it.naturalSequenceNumber
                    when (cardIndex) {
                        // Record this card's history position so checkEpisodeThresholds can
                        // compare it with the show's episode count.
                        0 -> view.firstEpisode = historyPosition
                        1 -> view.secondEpisode = historyPosition
                        2 -> view.thirdEpisode = historyPosition
                    }
                    // After a slot is filled this always holds, so each new position for the first
                    // three cards notifies the subclass and then checks completion.
                    if (view.firstEpisode < Int.MAX_VALUE || view.secondEpisode < Int.MAX_VALUE || view.thirdEpisode < Int.MAX_VALUE) {
                        view.onProgressChanged()
                        view.checkEpisodeThresholds()
                    }
                    currentEpisodeOfShow = storyModel.episodesCountOfShow
                    // Worked example: 20 episodes and history position 10 give lastDraftDayEpisode
                    // 17 and currentHistoryEpisode 7. With current episode 5, drafted is 17 - 5 =
                    // 12 and the status reads +12, while episodesLeft 15 keeps all three episode
                    // rows visible.
                    lastDraftDayEpisode = currentEpisodeOfShow - 3
                    currentHistoryEpisode = lastDraftDayEpisode - historyPosition

                    // The three rows label the current episode and the two after it.
                    binding.dayText.text = "Ep $currrentEpisode"
                    binding.timeText.text = "Ep ${currrentEpisode + 1}"
                    binding.titleText.text = "Ep ${currrentEpisode + 2}"

                    binding.progressBar.max = currentEpisodeOfShow
                    binding.progressBar.progress = historyPosition

                    // A position past the episode count matches neither branch, so the card keeps
                    // its inflated state apart from the labels and progress.
                    if (historyPosition < currentEpisodeOfShow) {
                        if (currentHistoryEpisode > 0) {
                            binding.scheduleFrame.visibility = VISIBLE
                            drafted = lastDraftDayEpisode - currrentEpisode
                            if (drafted > 0) {
                                // Three-digit counts drop the plus sign and shrink the text to 8sp
                                // so they fit.
                                if (drafted > 99) {
                                    binding.statusText.textSize =8F
                                    binding.statusText.text = drafted.toString()
                                } else {
                                    binding.statusText.text = "+$drafted"
                                }
                            } else {
                                // No drafted episodes lie ahead of the current one, so the frame
                                // keeps its space but is hidden.
                                binding.scheduleFrame.visibility = INVISIBLE
                            }
                        }

                        val episodesLeft = currentEpisodeOfShow - currrentEpisode
                        // Hides trailing rows when the show runs out. One episode left hides the
                        // bottom row; none left hides middle and bottom and relabels the top; a
                        // negative count also swaps in the thumbnail and dims the play icon.
                        when {
                            episodesLeft < 0 -> {
                                binding.middleCard.visibility = GONE
                                binding.bottomCard.visibility = GONE
                                binding.thumbnailImage.visibility = VISIBLE
                                binding.dayText.visibility = GONE
                                binding.playIcon.alpha = .2f
                            }
                            episodesLeft == 0 -> {
                                binding.middleCard.visibility = GONE
                                binding.bottomCard.visibility = GONE
                                binding.dayText.text = "Ep $currrentEpisode"
                            }
                            episodesLeft == 1 -> {
                                binding.bottomCard.visibility = GONE
                            }
                        }
                    } else if (historyPosition == currentEpisodeOfShow) {
                        binding.middleCard.visibility = GONE
                        binding.bottomCard.visibility = GONE
                        binding.thumbnailImage.visibility = VISIBLE
                        binding.dayText.visibility = GONE
                        binding.playIcon.alpha = .2f
                    }
                    binding.root.setOnClickListener {
                        openShowFromHistory(storyModel, it)
                    }
                    // The long click consumes the event, so a normal click does not also fire
                    // after it.
                    binding.root.setOnLongClickListener {
                        showShowOptionsFromHistory(
                            storyModel,
                            it
                        )
                    }
                    return
                }
            }
            // Single-element arrays act as mutable holders that the nested observer lambdas can
            // write into.
            val idContainer = arrayOfNulls<String>(1)
            val storyContainer = arrayOfNulls<StoryModel>(1)
            val idLiveData = RadioLyApplication.instance
                .localRepository.getShowIdFromNextBook(storyModel.showId)
            // The cast throws if the context is not a LifecycleOwner; each value from the
            // next-book lookup re-binds the card.
            idLiveData.observe(context as LifecycleOwner) { idPair ->

                idContainer[0] = idPair.first
                // An empty or missing id means no next book, so the episode falls back to 0 and
                // the rows read one higher than in the other branches: Ep 1, Ep 2 and Ep 3.
                if (TextUtils.isEmpty(idContainer[0])) {
                    currrentEpisode = 0
                    when (cardIndex) {
                        0 -> view.firstEpisode = historyPosition
                        1 -> view.secondEpisode = historyPosition
                        2 -> view.thirdEpisode = historyPosition
                    }
                    if (view.firstEpisode < Int.MAX_VALUE || view.secondEpisode < Int.MAX_VALUE || view.thirdEpisode < Int.MAX_VALUE) {
                        view.onProgressChanged()
                        view.checkEpisodeThresholds()
                    }
                    currentEpisodeOfShow = storyModel.episodesCountOfShow
                    lastDraftDayEpisode = currentEpisodeOfShow - 3
                    currentHistoryEpisode = lastDraftDayEpisode - historyPosition

                    binding.dayText.text = "Ep ${currrentEpisode + 1}"
                    binding.timeText.text = "Ep ${currrentEpisode + 2}"
                    binding.titleText.text = "Ep ${currrentEpisode + 3}"

                    binding.progressBar.max = currentEpisodeOfShow
                    binding.progressBar.progress = historyPosition

                    if (historyPosition < currentEpisodeOfShow) {
                        if (currentHistoryEpisode > 0) {
                            binding.scheduleFrame.visibility = VISIBLE
                            // With currrentEpisode at 0, drafted equals lastDraftDayEpisode: 20
                            // episodes give 17, shown as +17.
                            drafted = lastDraftDayEpisode - currrentEpisode
                            if (drafted > 0) {
                                if (drafted > 99) {
                                    binding.statusText.textSize =8F
                                    binding.statusText.text = drafted.toString()
                                } else {
                                    binding.statusText.text = "+$drafted"
                                }
                            } else {
                                binding.scheduleFrame.visibility = INVISIBLE
                            }
                        }

                        // Here episodesLeft is the whole episode count, so only a show with zero
                        // or one episodes hides rows.
                        val episodesLeft = currentEpisodeOfShow - currrentEpisode
                        when {
                            episodesLeft < 0 -> {
                                binding.middleCard.visibility = GONE
                                binding.bottomCard.visibility = GONE
                                binding.thumbnailImage.visibility = VISIBLE
                                binding.dayText.visibility = GONE
                                binding.playIcon.alpha = .2f
                            }
                            episodesLeft == 0 -> {
                                binding.middleCard.visibility = GONE
                                binding.bottomCard.visibility = GONE
                                binding.dayText.text = "Ep $currrentEpisode"
                            }
                            episodesLeft == 1 -> {
                                binding.bottomCard.visibility = GONE
                            }
                        }
                    } else if (historyPosition == currentEpisodeOfShow) {
                        binding.middleCard.visibility = GONE
                        binding.bottomCard.visibility = GONE
                        binding.thumbnailImage.visibility = VISIBLE
                        binding.dayText.visibility = GONE
                        binding.playIcon.alpha = .2f
                    }
                    binding.root.setOnClickListener {
                        openShowFromBinding(
                            storyModel,
                            it
                        )
                    }
                    binding.root.setOnLongClickListener {
                        showShowOptionsFromBinding(
                            storyModel,
                            it
                        )
                    }
                } else {
                    // The non-null assertion holds because TextUtils.isEmpty is true for null, so
                    // this branch only sees a real id.
                    val storyLiveData = RadioLyApplication.instance
                        .localRepository.storyModelFromShowId(idContainer[0]!!)
                    // Second observer: the story found for that id supplies the episode number, or
                    // 0 when the lookup gives null.
                    storyLiveData.observe(context as LifecycleOwner) { nextStory ->

                        storyContainer[0] = nextStory
                        currrentEpisode = nextStory?.naturalSequenceNumber ?: 0
                        when (cardIndex) {
                            0 -> view.firstEpisode = historyPosition
                            1 -> view.secondEpisode = historyPosition
                            2 -> view.thirdEpisode = historyPosition
                        }
                        if (view.firstEpisode < Int.MAX_VALUE || view.secondEpisode < Int.MAX_VALUE || view.thirdEpisode < Int.MAX_VALUE) {
                            view.onProgressChanged()
                            view.checkEpisodeThresholds()
                        }
                        currentEpisodeOfShow = storyModel.episodesCountOfShow
                        lastDraftDayEpisode = currentEpisodeOfShow - 3
                        currentHistoryEpisode = lastDraftDayEpisode - historyPosition

                        binding.dayText.text = "Ep $currrentEpisode"
                        binding.timeText.text = "Ep ${currrentEpisode + 1}"
                        binding.titleText.text = "Ep ${currrentEpisode + 2}"

                        binding.progressBar.max = currentEpisodeOfShow
                        binding.progressBar.progress = historyPosition

                        if (historyPosition < currentEpisodeOfShow) {
                            if (currentHistoryEpisode > 0) {
                                binding.scheduleFrame.visibility = VISIBLE
                                // drafted counts from the next book's sequence number: 30
                                // episodes, position 5 and episode 12 give 27 - 12 = 15, shown as
                                // +15.
                                drafted = lastDraftDayEpisode - currrentEpisode
                                if (drafted > 0) {
                                    if (drafted > 99) {
                                        binding.statusText.textSize =8F
                                        binding.statusText.text = drafted.toString()
                                    } else {
                                        binding.statusText.text = "+$drafted"
                                    }
                                } else {
                                    binding.scheduleFrame.visibility = INVISIBLE
                                }
                            }

                            val episodesLeft = currentEpisodeOfShow - currrentEpisode
                            when {
                                episodesLeft < 0 -> {
                                    binding.middleCard.visibility = GONE
                                    binding.bottomCard.visibility = GONE
                                    binding.thumbnailImage.visibility = VISIBLE
                                    binding.dayText.visibility = GONE
                                    binding.playIcon.alpha = .2f
                                }
                                episodesLeft == 0 -> {
                                    binding.middleCard.visibility = GONE
                                    binding.bottomCard.visibility = GONE
                                    binding.dayText.text = "Ep $currrentEpisode"
                                }
                                episodesLeft == 1 -> {
                                    binding.bottomCard.visibility = GONE
                                }
                            }
                        } else if (historyPosition == currentEpisodeOfShow) {
                            binding.middleCard.visibility = GONE
                            binding.bottomCard.visibility = GONE
                            binding.thumbnailImage.visibility = VISIBLE
                            binding.dayText.visibility = GONE
                            binding.playIcon.alpha = .2f
                        }
                        // Installs the schedule variants of the handlers, which post the same
                        // events as the other two branches.
                        binding.root.setOnClickListener {
                            openShowFromSchedule(
                                storyModel,
                                it
                            )
                        }
                        binding.root.setOnLongClickListener {
                            showShowOptionsFromSchedule(
                                storyModel,
                                it
                            )
                        }
                    }
                }
            }
        }

        /**
         * Opens a show from a card click.
         */
        private fun openShowFromHistory(storyModel: StoryModel, view: View) {
            // Tags the click as coming from the For You screen's daily_schedule module and posts a
            // ShowClickEvent on the default EventBus; the view does nothing else with the click.
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                ShowClickEvent(storyModel, true, topSourceModel)
            )
        }

        /**
         * Shows options for a show from a card long-click.
         */
        private fun showShowOptionsFromHistory(shows: StoryModel, view: View): Boolean {
            // Posts a StoryWithTopSource with the same source tags; the true result is what the
            // long-click listener returns.
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                StoryWithTopSource(shows, topSourceModel)
            )
            return true
        }

        /**
         * Same event and source tags as openShowFromHistory; the three open helpers and three
         * options helpers differ only in which branch of bindCard installs them.
         */
        private fun openShowFromSchedule(storyModel: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                ShowClickEvent(storyModel, true, topSourceModel)
            )
        }

        private fun showShowOptionsFromSchedule(shows: StoryModel, view: View): Boolean {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                StoryWithTopSource(shows, topSourceModel)
            )
            return true
        }

        private fun openShowFromBinding(storyModel: StoryModel, view: View) {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                ShowClickEvent(storyModel, true, topSourceModel)
            )
        }

        private fun showShowOptionsFromBinding(shows: StoryModel, view: View): Boolean {
            val topSourceModel = TopSourceModel()
            topSourceModel.screenName = "For You"
            topSourceModel.moduleName = "daily_schedule"
            topSourceModel.entityType = "show"
            org.greenrobot.eventbus.EventBus.getDefault().post(
                StoryWithTopSource(shows, topSourceModel)
            )
            return true
        }
    }

    abstract fun onProgressChanged()
    /**
     * Subclasses supply both callbacks. onProgressChanged runs before the completion check on
     * every new position, and onCompleted runs each time that check passes.
     */
    abstract fun onCompleted()

    /**
     * Only rows of two or three shows can complete; for any other size, onCompleted is never
     * called from here.
     */
    private fun checkEpisodeThresholds() {
        when (listOfShows.size) {
            2 -> {
                // Example: episode counts 10 and 12 with stored positions 10 and 13 complete. A
                // slot still at Int.MAX_VALUE blocks completion even though it would pass the >=
                // test.
                if (firstEpisode != Int.MAX_VALUE && secondEpisode != Int.MAX_VALUE &&
                    firstEpisode >= listOfShows[0].episodesCountOfShow &&
                    secondEpisode >= listOfShows[1].episodesCountOfShow
                ) {
                    onCompleted()
                }
            }
            3 -> {
                if (firstEpisode != Int.MAX_VALUE && secondEpisode != Int.MAX_VALUE && thirdEpisode != Int.MAX_VALUE &&
                    firstEpisode >= listOfShows[0].episodesCountOfShow &&
                    secondEpisode >= listOfShows[1].episodesCountOfShow &&
                    thirdEpisode >= listOfShows[2].episodesCountOfShow
                ) {
                    onCompleted()
                }
            }
        }
    }

    /**
     * Inflates a card detached from any parent; renderCards adds it to this row.
     */
    fun createCard(context: Context, storyModel: StoryModel, cardIndex: Int): View {
        val binding = DailyScheduleHomeFeedViewBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // Three or more shows get a compact card: no bottom row, a 180dp right frame, and the
        // status text and schedule frame moved to start margins of 44dp and 72dp.
        if (listOfShows.size > 2) {
            binding.bottomCard.visibility = GONE
            val params = binding.rightFrame.layoutParams as ConstraintLayout.LayoutParams
            params.width = CommonLib.dpToPx(180f).toInt()
            binding.rightFrame.layoutParams = params

            val layoutParams = binding.statusText.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams.marginEnd = 0
            layoutParams.marginStart = CommonLib.dpToPx(44f).toInt()
            binding.statusText.layoutParams = layoutParams

            val frameParams = binding.scheduleFrame.layoutParams as FrameLayout.LayoutParams
            frameParams.marginEnd = 0
            frameParams.marginStart = CommonLib.dpToPx(72f).toInt()
            binding.scheduleFrame.layoutParams = frameParams
        } else {
            binding.bottomCard.visibility = VISIBLE
        }

        // DiskCacheStrategy.NONE keeps this cover out of Glide's disk cache; the bitmap goes to
        // colorTarget rather than straight into an ImageView.
        val colorTarget = ScheduleImageTarget(binding, context)
        Glide
            .with(context)
            .asBitmap()
            .load(storyModel.imageUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(colorTarget)

        // Binding waits for the show's maximum history position. Every new value re-runs bindCard
        // on the same binding, so the card follows playback progress while the LifecycleOwner is
        // active.
        val historyLiveData = RadioLyApplication.instance
            .localRepository.maxHistoryForShow(storyModel.showId)
        historyLiveData.observe(context as LifecycleOwner) { historyPosition ->
            bindCard(
                this@DailyScheduleView,
                storyModel,
                cardIndex,
                binding,
                context,
                historyPosition
            )
        }
        // The card is returned before any data binds; its content fills in as the observers
        // deliver.
        return binding.root
    }
    fun renderCards(context: Context){
        // Clears earlier cards so repeated calls do not stack duplicates.
        this.removeAllViews()
        listOfShows.forEachIndexed { index, storyModel ->
            val card = createCard(context, storyModel, index)
            addView(card, index)
            // A negative end margin of 20dp makes each card overlap the next one.
            val margin = CommonLib.dpToPx(-20f).toInt()
            // addView without params gives the card default LinearLayout params, which this cast
            // relies on.
            val params = card.layoutParams as LayoutParams
            params.marginEnd = margin
            card.layoutParams = params
        }
    }

    /**
     * Glide target that reuses one bitmap for the play, pause and check icons and tints the card
     * from the bitmap's colors.
     */
    class ScheduleImageTarget(
        private val binding: DailyScheduleHomeFeedViewBinding,
        private val context: Context
    ) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            applyBitmap(resource, transition)
        }
        /**
         * Called by onResourceReady; the same bitmap is set on all three icons before the palette
         * is computed.
         */
        fun applyBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.playIcon.setImageBitmap(resource)
            binding.pauseIcon.setImageBitmap(resource)
            binding.checkIcon.setImageBitmap(resource)
            // Palette generation runs asynchronously and the callback tints the views afterwards;
            // a null palette leaves the tints unchanged.
            Palette.Builder(resource).generate { palette: Palette? ->
                tintCards(binding, context, palette)
            }
        }

        private fun tintCards(
            binding: DailyScheduleHomeFeedViewBinding,
            context: Context,
            palette: Palette?
        ) {
            if (palette != null) {
                // Each tinted view uses the dominant color, falling back to R.color.dove when the
                // palette finds none.
                binding.rightFrame.backgroundTintList = ColorStateList.valueOf(
                    palette.getDominantColor(
                        context.resources.getColor(R.color.dove)
                    )
                )

                binding.dayText.backgroundTintList = ColorStateList.valueOf(
                    palette.getDominantColor(
                        context.resources.getColor(R.color.dove)
                    )
                )

                binding.timeText.backgroundTintList = ColorStateList.valueOf(
                    palette.getDominantColor(
                        context.resources.getColor(R.color.dove)
                    )
                )

                binding.titleText.backgroundTintList = ColorStateList.valueOf(
                    palette.getDominantColor(
                        context.resources.getColor(R.color.dove)
                    )
                )

                binding.scheduleFrame.backgroundTintList = ColorStateList.valueOf(
                    palette.getDominantColor(
                        context.resources.getColor(R.color.dove)
                    )
                )
            }
        }
    }
}
