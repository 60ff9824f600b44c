/*
 * Shows a screen that unlocks all episodes once the user has listened to enough episodes of two
 * daily-schedule stories. Stories arrive from the library repository's live data, and their
 * per-show counts are compared with a remote-config threshold to decide whether the continue
 * button is activated. Tapping the button while it is activated triggers the unlock and swaps the
 * schedule view for an unlocked summary. An app-bar offset listener fades the collapsed toolbar in
 * and slides its title as the header scrolls. Player visibility is turned off by an event when the
 * view is created and back on when it is destroyed, and binding is only valid between those two
 * points.
 */
package com.prinelix.novel.app.mobile.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.databinding.DailyScheduleUnlockScreenBinding
import app.explore.billboard.DailyScheduleView2
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import app.viewmodel.LibraryViewModel
import app.events.PlayerVisibilityEvent
import app.events.MiniPlayerCrossedEvent
import app.events.CommentsRefreshRequestEvent
import app.events.ScreenOpenedEvent
import com.prinelix.novel.model.TopSourceModel

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus as c_2

class DailyScheduleUnlockFragment : BaseFragment() {

    companion object {
        fun create(): DailyScheduleUnlockFragment {
            return DailyScheduleUnlockFragment()
        }
    }

    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView, so
     * binding throws if read outside the view's lifetime.
     */
    private var _binding: DailyScheduleUnlockScreenBinding? = null
    val binding get() = _binding!!
    /**
     * Title start margin at the beginning of the blend; 100 minus the 52 of marginRange matches
     * the 48 used once the offset passes half the scroll range.
     */
    private val maxMarginStart: Double = CommonLib.dpToPx(100f).toDouble()
    private val marginRange: Double = CommonLib.dpToPx(52f).toDouble()

    /**
     * Last app-bar offset handled; because it starts at 0, a first callback at offset 0 is skipped
     * by the listener's early return.
     */
    private var scrollOffset = 0
    private var headerLayoutParams: ConstraintLayout.LayoutParams? = null
    private var imageHeight: Int = 0
    lateinit var genericViewModel: LibraryViewModel
    private var firstStory: StoryModel? = null
    private var secondStory: StoryModel? = null
    private var screenWidth: Int = 0
    private var scheduleView: DailyScheduleView2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models come from the activity's store, so they are shared with other fragments
        // of the same activity.
        genericViewModel = ViewModelProviders.of(activity).get(LibraryViewModel::class.java)
        exploreViewModel = ViewModelProviders.of(activity).get(ExploreViewModel::class.java)
        screenWidth = CommonLib.getScreenWidthPixels(activity)
        // Header image height is 57 percent of the screen width, e.g. 1080 px wide gives 615 px
        // after truncation; both values are reused when the unlocked view is built.
        imageHeight = (screenWidth * 0.57).toInt()
        sessionUseCase.logScreenView("unlock_all_episodes")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // PlayerVisibilityEvent(false) here pairs with the PlayerVisibilityEvent(true) posted in
        // onDestroyView.
        c_2.getDefault().post(CommentsRefreshRequestEvent())
        c_2.getDefault().post(PlayerVisibilityEvent(false))
        c_2.getDefault().post(ScreenOpenedEvent())
        _binding = DailyScheduleUnlockScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        c_2.getDefault().post(PlayerVisibilityEvent(true))
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so their callbacks stop before onDestroyView
        // clears binding.
        genericViewModel.getRepository().getDailyScheduleStories().observe(viewLifecycleOwner) { onStoriesLoaded(it) }
        binding.continueButton.setOnClickListener { onUnlockClicked(it) }
        binding.doneBtn.setOnClickListener { onBackArrowClicked(it) }
        binding.backButton.setOnClickListener { onCloseClicked(it) }

        exploreViewModel.getFeedLiveData().observe(viewLifecycleOwner) { onSourcesLoaded(it) }

        val colors = intArrayOf(
            Color.parseColor("#245579"),
            activity.resources.getColor(R.color.dove)
        )

        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

        binding.headerType1.background = drawable

        binding.showToolbarBg.background= ColorDrawable(
            resources.getColor(
                R.color.dove
            )
        )

        // Maps the collapse offset to toolbar alpha and title start margin in three bands: fully
        // expanded, at or past half the scroll range, and a linear blend between them.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if(scrollOffset == verticalOffset) return@OnOffsetChangedListener
            scrollOffset = verticalOffset
            try {

                // AppBarLayout reports zero or negative offsets while collapsing, so the absolute
                // value grows from 0 to totalScrollRange.
                val offset: Int = abs(verticalOffset)
                val totalRange = layout.totalScrollRange

                // At the top, the toolbar pieces are fully transparent and the title margin is set
                // to 100 pixels.
                if (offset <= 0) {
                    binding.showCompletionToolbar.alpha = 0.0f
                    binding.showToolbarBg.alpha = 0.0f
                    binding.showToolbarTitle.alpha = 0.0f
                    headerLayoutParams =
                        binding.showToolbarTitle.layoutParams as ConstraintLayout.LayoutParams
                    headerLayoutParams?.marginStart = (100)
                    binding.showToolbarTitle.layoutParams = headerLayoutParams
                } else if (offset >= (totalRange / 2)) {
                    binding.showCompletionToolbar.alpha = 1.0f
                    binding.showToolbarBg.alpha = 1.0f
                    binding.showToolbarTitle.alpha = 1.0f
                    headerLayoutParams =
                        binding.showToolbarTitle.layoutParams as ConstraintLayout.LayoutParams
                    headerLayoutParams?.marginStart =
                        (CommonLib.dpToPx(48f).toInt())
                    binding.showToolbarTitle.layoutParams = headerLayoutParams
                } else {
                    // Example: a range of 400 gives a half of 200, and offset 50 gives alpha 0.25
                    // and a margin of maxMarginStart minus a quarter of marginRange.
                    val alpha: Float = ((offset.toFloat()) / ((totalRange / 2).toFloat()))
                    binding.showToolbarTitle.alpha = alpha
                    binding.showCompletionToolbar.alpha = alpha
                    binding.showToolbarBg.alpha = alpha
                    headerLayoutParams =
                        binding.showToolbarTitle.layoutParams as ConstraintLayout.LayoutParams
                    val startMargin = headerLayoutParams?.marginStart
                    val margin =
                        (maxMarginStart - (marginRange * offset) / (totalRange / 2)).toInt()
                    // Layout params are reassigned only when the margin actually changes; a null
                    // marginStart makes the !! throw, and the catch below drops that update.
                    if (startMargin!! != margin) {
                        headerLayoutParams?.marginStart = margin
                        binding.showToolbarTitle.layoutParams = headerLayoutParams
                    }
                }
            } catch (e: Exception) {
                // layout changes during scrolling are best effort
            }
        })
    }

    /**
     * Runs on every emission of the daily-schedule list, needs at least two entries and uses only
     * the first two.
     */
    private fun onStoriesLoaded(list: List<StoryModel?>?) {
        val unlockThreshold =
            RadioLyApplication.getInstance().getRemoteConfig()
                .getLong("daily_schedule_unlock_count_threshold")
        // A non-positive remote value falls back to 5 listens per story.
        val threshold = if (unlockThreshold > 0) {unlockThreshold} else {
            5
        }

        if (list != null && list.size >= 2) {
            firstStory = list[0]
            secondStory = list[1]

            scheduleView = DailyScheduleView2(activity)
            // The schedule view exists before the button can be activated, and onUnlockClicked
            // relies on this when it removes the view.
            binding.unlockDailyScheduleView.addView(scheduleView!!)

            var firstStoryEpisodeCounter: Int? =
                RadioLyApplication.getInstance().getUserUseCase().getCountValue(firstStory?.showId)
            val secondStoryEpisodeCounter: Int? =
                RadioLyApplication.getInstance().getUserUseCase().getCountValue(secondStory?.showId)

            if (firstStoryEpisodeCounter == null) {
                firstStoryEpisodeCounter = 0
            }
            val secondStoryEpisodeCounterNonNull = secondStoryEpisodeCounter ?: 0

            // Both stories must reach the threshold: with a threshold of 5, counts 5 and 3 leave
            // the button inactive, while 5 and 7 activate it; this class never deactivates it.
            val reachedUnlockThresholdOnFirst = firstStoryEpisodeCounter >= threshold
            val reachedUnlockThresholdOnSecond = secondStoryEpisodeCounterNonNull >= threshold
            if (reachedUnlockThresholdOnFirst && reachedUnlockThresholdOnSecond) {
                binding.continueButton.isActivated = true
            }

            scheduleView?.bind(
                activity,
                firstStory!!,
                secondStory!!,
                this,
                firstStoryEpisodeCounter,
                secondStoryEpisodeCounterNonNull,
                threshold.toInt(),
                reachedUnlockThresholdOnFirst,
                reachedUnlockThresholdOnSecond
            )
        }
    }

    /**
     * When the button is activated, records and persists the unlock, swaps continue for done,
     * collapses the app bar, replaces the schedule view and flags the cache for invalidation;
     * otherwise it shows a hint toast.
     */
    private fun onUnlockClicked(view: View) {
        if (binding.continueButton.isActivated) {
            sessionUseCase.logUnlockAllEpisodes()
            CommonLib.setUserUnlockedStatus(true)
            genericViewModel.unlockAllEpisodes()
            binding.continueButton.visibility = View.GONE
            binding.doneBtn.visibility = View.VISIBLE
            binding.appBar.setExpanded(false)
            // Not null here because isActivated is only set after onStoriesLoaded has created
            // scheduleView.
            binding.unlockDailyScheduleView.removeView(scheduleView!!)
            addUnlockedScheduleView()
            CommonLib.setCacheInvalidationRequired(true)
        } else {
            CommonLib.showToast("Listen to Two Audiobooks to Get All Episodes for Free")
        }
    }

    private fun addUnlockedScheduleView() {
        val inflater = LayoutInflater.from(activity)
        val unlockedView = inflater.inflate(R.layout.daily_schedule_unlocked, null)

        binding.unlockDailyScheduleView.addView(unlockedView)

        // The cast holds when unlockDailyScheduleView is a FrameLayout, whose addView gives a view
        // inflated without a parent FrameLayout params.
        val lp = unlockedView.layoutParams as FrameLayout.LayoutParams

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.setMargins(0, CommonLib.dpToPx(64f).toInt(), 0, 0)

        unlockedView.layoutParams = lp

        // Sizes the header image to the screen width and the 0.57 height computed in onCreate.
        var imageParams =
            unlockedView.findViewById<ImageView>(R.id.header_unlock_image).layoutParams
        (imageParams as ConstraintLayout.LayoutParams).width = (screenWidth)
        imageParams.height = (imageHeight)
        unlockedView.findViewById<ImageView>(R.id.header_unlock_image).layoutParams = imageParams
        unlockedView.findViewById<ImageView>(R.id.header_unlock_image)
            .setImageDrawable(resources.getDrawable(R.drawable.completed_daily_schedule))

        // Avatars and episode counts come from the two stories stored by onStoriesLoaded.
        ImageLoader.loadAvatar(
            activity,
            unlockedView.findViewById<ImageView>(R.id.show_image_1),
            firstStory?.imageUrl,
            0,
            0
        )
        ImageLoader.loadAvatar(
            activity,
            unlockedView.findViewById<ImageView>(R.id.show_image_2),
            secondStory?.imageUrl,
            0,
            0
        )
        unlockedView.findViewById<TextView>(R.id.show_one_count).text =
            "${firstStory?.tabCount} Episodes"
        unlockedView.findViewById<TextView>(R.id.show_two_count).text =
            "${secondStory?.tabCount} Episodes"

        unlockedView.findViewById<LottieAnimationView>(R.id.unlock_anim).visibility = View.VISIBLE
        unlockedView.findViewById<LottieAnimationView>(R.id.unlock_anim)
            .setFailureListener { t ->
                try {
                    throw t
                } catch (e: Exception) {
                    // animation load failures are ignored
                }
            }
        unlockedView.findViewById<LottieAnimationView>(R.id.unlock_anim).playAnimation()
    }

    /**
     * Done and close both go to the activity's back handling; the done button only becomes visible
     * after unlocking.
     */
    private fun onBackArrowClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        activity.onBackPressed()
    }

    /**
     * Passes the feed's story list and its source model, in that order, to handleTopSourceStories.
     */
    private fun onSourcesLoaded(pair: Pair<List<StoryModel?>, TopSourceModel>) {
        handleTopSourceStories(pair.first, pair.second)
    }

    override fun onMiniPlayerStateChanged(miniPlayerCrossedEvent: MiniPlayerCrossedEvent?) {

    }
}
