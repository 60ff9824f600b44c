/*
 * Lets the user pick a fixed number of shows for a daily schedule, or, when uiMode is 0, plays an
 * animated check of an activated and a non-activated show before the user confirms or replaces the
 * second one. Arguments are read in onCreate, and the show list arrives through an observed
 * LiveData in onShowsLoaded, which fills availableEntities and builds a ShowSlotsView. Picks move
 * entities between availableEntities and selectedEntities, and the picker adapter is told after
 * each change. ShowSlotsView and the ripple views call back into the listener overrides to drive
 * the animations. Confirming stores the chosen ids and opens the feed. Both countdowns share
 * countdownValue and mainHandler, and onDestroyView removes them.
 */
package com.prinelix.novel.app.mobile.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.palette.graphics.Palette
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.mobile.adapters.ScheduleMakerShowAdapter
import com.prinelix.novel.app.mobile.views.ContinuousRippleView
import com.prinelix.novel.app.mobile.views.ContinuousRippleViewNonActivated
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.ShowLikeModelEntity
import com.prinelix.novel.model.ShowLikeModelWrapper
import app.databinding.ScheduleMakerBinding
import app.events.CommentsRefreshRequestEvent
import app.events.PlayerVisibilityEvent
import app.events.PromoToFeedActivityEvent
import app.explore.billboard.ShowSlotsView
import app.viewmodel.ExploreViewModel
import app.viewmodel.SearchViewModel
import javax.inject.Inject

/**
 * Implements four listener interfaces so that the picker adapter, the slot strip and both ripple
 * views report picks, removals and animation stages back to this fragment through the overrides
 * below.
 */
class DailyScheduleMakerFragment : Fragment(), ScheduleMakerShowAdapter.ShowSelectionListener,
    ShowSlotsView.ShowSlotsListener, ContinuousRippleView.RippleAnimationListener,
    ContinuousRippleViewNonActivated.NonActivatedRippleAnimationListener {
    private var _binding: ScheduleMakerBinding? = null
    /**
     * Non-null view of _binding that throws a NullPointerException if it is read before
     * onCreateView has inflated the layout; the Glide and palette callbacks below also go through
     * it.
     */
    val binding: ScheduleMakerBinding
        get() = _binding!!
    private var showSlotsView: ShowSlotsView? = null
    /**
     * Choices shown by the picker adapter; null until the first load, after which entities leave
     * it when picked and return to its front when removed.
     */
    private var availableEntities: ArrayList<ShowLikeModelEntity>? = null
    /**
     * Picks kept in the order they were made and capped at numberOfShows by onShowSelected; the
     * first entry's id is the one handed to the feed on confirm.
     */
    private var selectedEntities: ArrayList<ShowLikeModelEntity> = ArrayList()
    private var showSelectionAdapter: ScheduleMakerShowAdapter? = null
    /**
     * Nullable because it is read with arguments?.getInt; every later use unwraps it with !!, so
     * the fragment must be created with arguments.
     */
    private var numberOfShows: Int? = 0
    /**
     * Set only in update mode, from the loaded wrapper; the animations and setupSlotsView
     * dereference it with !!.
     */
    private var activatedShow: ShowLikeModelEntity? = null
    private var nonActivatedShow: ShowLikeModelEntity? = null
    /**
     * Set by onUpdateClicked so that, in update mode, onShowSelected keeps the picker and header
     * visible while slots remain empty.
     */
    private var updateModeEnabled = false
    /**
     * When present, this story fills the first slot on load, and confirming relaunches
     * FeedActivity instead of posting PromoToFeedActivityEvent.
     */
    private var preSelectedShow: StoryModel? = null

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker
    /**
     * Listened counts read in setupSlotsView; each is compared with its show's availableCount to
     * decide the slot flags and whether a countdown runs.
     */
    private var activatedListenedCount = 0
    private var nonActivatedListenedCount = 0
    /**
     * 0 selects the update flow and any other value the first-time selection flow; the -1 default
     * is replaced in onCreate.
     */
    private var uiMode: Int? = -1
    private val sideMargin = CommonLib.dpToPx(14f).toInt()
    private val topMargin = CommonLib.dpToPx(14f).toInt()
    lateinit var userViewModel: SearchViewModel
    lateinit var scheduleViewModel: ExploreViewModel


    /**
     * Main-thread handler created on first use and shared by both countdowns, so onDestroyView can
     * clear everything it holds at once.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Shared by both countdowns: a run shows the value and increments it while it is below
     * countdownTarget. Posted with value 1, it shows 1 at 0 ms, 2 at 1600 ms and 3 at 3200 ms, and
     * the run at 4800 ms sees 4 and stops.
     */
    private var countdownValue = 1
    private var countdownTarget = 4


    /**
     * Counts up on the activated show's episode text, reposting itself every 1600 ms until
     * countdownValue reaches countdownTarget.
     */
    private var countdownRunnable = object : Runnable {
        override fun run() {
            if (countdownValue < countdownTarget) {
                binding.activatedEpiCountText?.text = countdownValue.toString()
                countdownValue++
                mainHandler.postDelayed(this, 1600)
            } else {
                // Stops the loop and also drops any queued copy of this runnable.
                mainHandler.removeCallbacks(this)
            }
        }
    }
    /**
     * Same counting loop as countdownRunnable, but it writes to the non-activated show's episode
     * text.
     */
    private inner class CountdownTask : Runnable {

        override fun run() {
            if (countdownValue < countdownTarget) {
                this@DailyScheduleMakerFragment.binding.nonActivatedEpiCountText.setText(countdownValue.toString())
                countdownValue++
                this@DailyScheduleMakerFragment.mainHandler.postDelayed(this as Runnable, 1600L)
                return
            }
            this@DailyScheduleMakerFragment.mainHandler.removeCallbacks(this as Runnable)
        }
    }

    /**
     * Kept as one instance so the object posted in hideCheckingAnimation is the same one
     * onDestroyView removes.
     */
    private var countdownTask = CountdownTask()

    /**
     * Builds the fragment with the three argument keys that onCreate reads back; the pre-selected
     * story goes in as a Serializable, so StoryModel must implement it.
     */
    companion object ScheduleMakerFactory {
        fun newInstance(numberOfShows: Int, uiMode: Int, preSelectedShow: StoryModel?): DailyScheduleMakerFragment {
            val args = Bundle()
            args.putInt("number_of_shows", numberOfShows)
            args.putInt("ui_mode", uiMode)
            args.putSerializable("pre_selected", preSelectedShow)
            val fragment = DailyScheduleMakerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Injection must run before the analytics logging at the end of this method, and both view
     * models are scoped to the activity, so they are shared with its other fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RadioLyApplication.Companion.instance.appComponent.inject(this)
        userViewModel = ViewModelProvider(requireActivity())[SearchViewModel::class.java]
        scheduleViewModel = ViewModelProvider(requireActivity())[ExploreViewModel::class.java]
        // Bundle.getInt returns 0 for a missing key, so a missing ui_mode argument lands in update
        // mode.
        numberOfShows = arguments?.getInt("number_of_shows")
        uiMode = arguments?.getInt("ui_mode")
        preSelectedShow = arguments?.getSerializable("pre_selected") as StoryModel?
        if (uiMode != 0) {
            fireBaseEventUseCase.logEvent("daily_schedule_show_selection")
        } else {
            fireBaseEventUseCase.logEvent("daily_schedule_update")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScheduleMakerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the ripple listeners and clears every pending callback on mainHandler, so no
     * countdown step runs after the view is gone. It then posts a player-visibility event with
     * true to undo the hide posted in update mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.continuosRippleView.clearListener()
        binding.continuosRippleViewNonActivated.clearListener()
        mainHandler.removeCallbacks(countdownRunnable)
        mainHandler.removeCallbacks(countdownTask)
        mainHandler.removeCallbacksAndMessages(null)
        org.greenrobot.eventbus.EventBus.getDefault().post(PlayerVisibilityEvent(true))
    }

    /**
     * Listeners are attached before any data arrives. The getShowLikes flag is true only in update
     * mode, and observing on viewLifecycleOwner stops delivery once the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continuosRippleView.setContinuousRippleAnimationListener(this)
        binding.continuosRippleViewNonActivated.setContinuousRippleAnimationListener(this)

        userViewModel.getShowLikes(uiMode == 0).observe(
            viewLifecycleOwner
        ) { wrapper: Any? -> onShowsLoaded(wrapper as ShowLikeModelWrapper?) }

        binding.backButton.setOnClickListener { clickedView: View -> onBackClicked(clickedView) }
        binding.playNowButton.setOnClickListener { clickedView: View -> onConfirmClicked(clickedView) }
        binding.tryNew.setOnClickListener { clickedView: View -> onUpdateClicked(clickedView) }
        binding.keepThis.setOnClickListener { clickedView: View ->
            onNonActivatedShowClicked(
                clickedView
            )
        }
    }

    /**
     * Returns without changes for a null wrapper or an empty result. Only the first result's
     * entities are used, copied into a new ArrayList so that picks and removals change this list
     * and not the wrapper's; a null entities list throws at the !!.
     */
    private fun onShowsLoaded(wrapper: ShowLikeModelWrapper?) {
        if (wrapper == null || wrapper.result.size < 1) return

        val entities = wrapper.result[0].entities
        availableEntities = ArrayList(entities!!)


        if (uiMode != 0) {

            // The slot view must exist before any preselection, because onShowSelected adds each
            // pick to it.
            setupSlotsView()

            // Handle preSelectedShow
            if (preSelectedShow != null) {
                // Matches the story by id or builds an entity from it, then selects it like a user
                // pick.
                val preSelectedEntity = findOrAddEntity(preSelectedShow!!)
                if (preSelectedEntity != null) {
                    onShowSelected(preSelectedEntity)
                }
            } else {

                // lastOrNull returns the final entity flagged selectedByDefault, so when several
                // are flagged the later one in the list is used.
                val defaultEntity =
                    availableEntities!!.lastOrNull { it.selectedByDefault }

                if(defaultEntity != null){
                        onShowSelected(defaultEntity)
                }

                availableEntities!!.lastOrNull { it.selectedByDefault }?.let {
                    onShowSelected(it)
                }
            }

            // Hides the picker when preselection already filled every slot, for example a
            // single-slot schedule with a pre-selected story.
            if (selectedEntities.size >= numberOfShows!!) {
                binding.showSelectionOverlay.visibility = View.GONE
            } else {
                binding.showSelectionOverlay.visibility = View.VISIBLE
            }
        } else {
            // Update mode: asks for a comments refresh, hides the player and the header, and waits
            // for the animation sequence rather than showing the picker.
            org.greenrobot.eventbus.EventBus.getDefault().post(CommentsRefreshRequestEvent())
            org.greenrobot.eventbus.EventBus.getDefault().post(PlayerVisibilityEvent(false))
            binding.backButton.visibility = View.GONE

            binding.header.visibility = View.GONE

            binding.commentCount.text = "Preparing your Daily Schedule"

            // Both shows must be set before setupSlotsView, which reads their listened counts and,
            // in this mode, dereferences both with !!.
            activatedShow = wrapper.activatedShow
            nonActivatedShow = wrapper.nonActivatedShow
            val coverImage = activatedShow?.imageUrl
            // Once the bitmap arrives, loadCoverImage shows the scene, starts the ripple and may
            // start the countdown.
            loadCoverImage(coverImage)



            setupSlotsView()

        }

        // Created after any preselection, so those earlier onShowSelected calls find no adapter to
        // notify. It receives the fragment's two lists, and each later change is followed by
        // notifyDataSetChanged.
        showSelectionAdapter = ScheduleMakerShowAdapter(
            requireActivity(),
            selectedEntities,
            availableEntities,
            this,
            false
        )
        binding.showSelectionOverlay.layoutManager = LinearLayoutManager(activity)
        binding.showSelectionOverlay.adapter = showSelectionAdapter
    }

    /**
     * Looks up the last available entity whose entityId equals the story's showId; if there is
     * none, builds one from the story and inserts it at the front of the list.
     */
    private fun findOrAddEntity(preSelectedShow: StoryModel): ShowLikeModelEntity? {
        var preSelectedEntity =
            availableEntities?.lastOrNull { it.entityId == preSelectedShow.showId }

        if (preSelectedEntity == null) {
            preSelectedEntity = createEntityFromStory(preSelectedShow)
            availableEntities?.add(0, preSelectedEntity!!)
        }

        return preSelectedEntity
    }

    /**
     * Returns null when the story has no stats. Otherwise missing image, id and title become empty
     * strings, the type is fixed to "book", and total plays are taken from the stats.
     */
    private fun createEntityFromStory(storyModel: StoryModel): ShowLikeModelEntity? {
        val storyStats = storyModel.storyStats
        storyStats?.let {
            return ShowLikeModelEntity(
                storyModel.imageUrl ?: "",
                it.getTotalPlays(),
                false,
                storyModel.showId ?: "",
                "book",
                storyModel.showDescription,
                null,
                storyModel.title ?: "",
                storyModel.episodesCountOfShow,
                0,
                0
            )
        }
        return null
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()

    }

    /**
     * playNowButton.isActivated, set by onShowSelected and onShowRemoved when every slot is
     * filled, acts as the enabled flag; the button stays clickable, and an unfilled schedule gets
     * a toast.
     */
    private fun onConfirmClicked(view: View) {
        if (view.isActivated) {
            if (uiMode != 0) {
                // Each picked id is sent through dispatchAction with type "show", the value 3 and
                // source "daily_schedule_maker", and collected for saving.
                val entityIds = ArrayList<String>()
                for (entity in selectedEntities) {
                    entityIds.add(entity.entityId)

                    RadioLyApplication.instance.userUseCase
                        .dispatchAction(
                            entity.entityId,
                            "show",
                            3,
                            CommonLib.getUid(),
                            "daily_schedule_maker",
                            "",
                            "",
                            "",
                            null,
                            null
                        )
                }
                // The ids are joined into one string and saved as the schedule before any
                // navigation.
                val storyModels = CommonLib.listToString(entityIds)
                CommonLib.saveDailyScheduleShows(storyModels)
                // A first-time schedule without a pre-selected story logs the creation, marks both
                // completion flags and posts a promo event for the first pick; with a pre-selected
                // story it relaunches the feed instead.
                if (preSelectedShow == null) {
                    fireBaseEventUseCase.logDailyScheduleCreated(storyModels)
                    CommonLib.markDailyScheduleCreated()
                    CommonLib.markScheduleMakerCompleted()
                    org.greenrobot.eventbus.EventBus.getDefault().post(PromoToFeedActivityEvent(entityIds[0], true))
                } else {
                    val intent = Intent(activity, FeedActivity::class.java)
                    intent.putExtra("direct_open_promo", true)
                    intent.putExtra("entity_id_promo", entityIds[0])
                    // NEW_TASK with CLEAR_TASK removes the existing activities, so FeedActivity
                    // becomes the root, and the current activity is finished as well.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    activity?.finish()
                }
            } else {
                // Update mode saves and dispatches the picks the same way, logs an update and
                // always relaunches the feed on the first pick.
                val entityIds = ArrayList<String>()
                for (entity in selectedEntities) {
                    entityIds.add(entity.entityId)

                    RadioLyApplication.instance.userUseCase
                        .dispatchAction(
                            entity.entityId,
                            "show",
                            3,
                            CommonLib.getUid(),
                            "daily_schedule_maker",
                            "",
                            "",
                            "",
                            null,
                            null
                        )
                }
                val storyModels = CommonLib.listToString(entityIds)
                CommonLib.saveDailyScheduleShows(storyModels)
                fireBaseEventUseCase.logDailyScheduleUpdated()
                val intent = Intent(activity, FeedActivity::class.java)
                intent.putExtra("direct_open_promo", true)
                intent.putExtra("entity_id_promo", entityIds[0])
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity?.finish()
            }
        } else {
            val snack = "Please select $numberOfShows shows to Play"
            CommonLib.showToast(snack)
        }
    }

    /**
     * Replaces the animation views with the picker and turns on updateModeEnabled so later picks
     * keep the picker open. It also clears secondPosMidCountZero on the slot view before logging
     * the click.
     */
    private fun onUpdateClicked(view: View) {
        binding.continuosRippleViewNonActivated.visibility = View.GONE
        binding.continuosRippleView.visibility = View.GONE
        binding.sceneRoot.visibility = View.GONE

        binding.showSelectionOverlay.visibility = View.VISIBLE

        binding.cryAnim.visibility = View.GONE
        updateModeEnabled = true
        binding.commentCount.text = "Update your daily schedule"

        binding.header.visibility = View.VISIBLE

        binding.headerText.text = "Update your second book"

        showSlotsView?.secondPosMidCountZero = false

        fireBaseEventUseCase.logUpdateScheduleClicked()


    }

    /**
     * nonActivatedShow is set only in update mode, so this handler relies on the wrapper having
     * supplied it.
     */
    private fun onNonActivatedShowClicked(view: View) {
        fireBaseEventUseCase.logNonActivatedShowClicked()
        onShowSelected(nonActivatedShow!!)
    }

    /**
     * Appends the entity only while slots remain. For example, with numberOfShows 3 the third pick
     * activates the play button and hides the picker, header and all animation views.
     */
    override fun onShowSelected(showLikeModelEntity: ShowLikeModelEntity) {
        val binding = binding

        if (selectedEntities.size < numberOfShows!!) {
            selectedEntities.add(showLikeModelEntity)

            showSlotsView?.addShow(showLikeModelEntity)
        }

        if (selectedEntities.size >= numberOfShows!!) {
            binding.playNowButton.isActivated = true
            binding.header.visibility = View.GONE
            binding.showSelectionOverlay.visibility = View.GONE
            binding.topToBottomL.root.visibility = View.VISIBLE
            binding.continuosRippleViewNonActivated.visibility = View.GONE
            binding.continuosRippleView.visibility = View.GONE
            binding.sceneRoot.visibility = View.GONE
            binding.cryAnim.visibility = View.GONE
        } else {
            binding.playNowButton.isActivated = false
            // In update mode before onUpdateClicked, the picker and header stay hidden even while
            // slots are empty.
            if (uiMode != 0 || updateModeEnabled) {
                binding.showSelectionOverlay.visibility = View.VISIBLE
                binding.header.visibility = View.VISIBLE
            }
            binding.topToBottomL.root.visibility = View.GONE
        }

        // Removal uses equals; the adapter is then redrawn from the changed lists.
        availableEntities?.remove(showLikeModelEntity)
        showSelectionAdapter?.notifyDataSetChanged()
    }

    /**
     * Reverses a pick: the entity goes back to the front of the choices, and any shortfall reopens
     * the picker and header in both modes; a null argument throws at the !!.
     */
    override fun onShowRemoved(showLikeModelEntity: ShowLikeModelEntity?) {
        val binding = binding

        selectedEntities.remove(showLikeModelEntity)
        if (selectedEntities.size >= numberOfShows!!) {
            binding.playNowButton.isActivated = true
            binding.header.visibility = View.GONE
            binding.showSelectionOverlay.visibility = View.GONE
            binding.topToBottomL.root.visibility = View.VISIBLE
        } else {
            binding.playNowButton.isActivated = false
            binding.header.visibility = View.VISIBLE
            binding.showSelectionOverlay.visibility = View.VISIBLE
            binding.topToBottomL.root.visibility = View.GONE
        }
        availableEntities?.add(0, showLikeModelEntity!!)
        showSelectionAdapter?.notifyDataSetChanged()
    }

    /**
     * Moves the activated cover into its slot, then switches the status row to the check mark and
     * the new-episodes text.
     */
    override fun showNewEpisodesAvailable() {
        animateCoverToSlot()

        binding.infoImg.visibility = View.GONE

        binding.checkingEpiProg.visibility = View.GONE
        binding.newEpiAvailCheck.visibility = View.VISIBLE
        binding.checkingText.text = "New episodes available"
    }

    /**
     * Fades the status container in over 1000 ms; the spinner and text are set in
     * onAnimationStart, so the content is right before it becomes visible.
     */
    override fun showCheckingAnimation() {
        binding.progressUpdateContainer
            .animate()
            .alpha(1f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.checkingEpiProg.visibility = View.VISIBLE
                    binding.newEpiAvailCheck.visibility = View.GONE
                    binding.infoImg.visibility = View.GONE
                    binding.checkingText.text = "Checking for New Episodes"
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            .start()
    }

    /**
     * Shows the info icon with the missed-episodes text, then moves to the post-animation layout
     * with the non-activated cover.
     */
    override fun showMissedEpisodes() {

        binding.checkingEpiProg.visibility = View.GONE
        binding.newEpiAvailCheck.visibility = View.GONE
        binding.infoImg.visibility = View.VISIBLE
        binding.checkingText.text = "You missed yesterday’s episodes"
        animateNonActivatedCover()
    }

    override fun onEmptyAction() {
        //do nothing
    }

    /**
     * Fades the status container out over 1000 ms, and only when the fade ends loads the
     * non-activated cover. Any exception thrown while starting that load is swallowed.
     */
    override fun hideCheckingAnimation() {
        binding.progressUpdateContainer
            .animate()
            .alpha(0f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    try {
                        Glide.with(this@DailyScheduleMakerFragment)
                            .asBitmap()
                            .load(nonActivatedShow!!.imageUrl)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // The ripple view is shown as soon as the bitmap is ready, and
                                    // its colour follows once the palette is generated.
                                    binding.continuosRippleViewNonActivated.visibility = View.VISIBLE
                                    binding.animShowImageNonActivated.setImageBitmap(resource)
                                    // Palette generation runs asynchronously; the dominant colour
                                    // tints the ripple, falling back to crimson500 when none is
                                    // found.
                                    val paletteColor = Palette.Builder(resource)
                                    paletteColor
                                        .generate { palette: Palette? ->
                                            if (palette != null) {
                                                val binding = binding
                                                binding.continuosRippleViewNonActivated.startRipple(
                                                    activity!!,
                                                    palette.getDominantColor(
                                                        resources.getColor(R.color.crimson500)
                                                    ))
                                                // The countdown runs only when the listened count
                                                // differs from the available count. It resets
                                                // countdownValue first because that value is shared
                                                // with countdownRunnable.
                                                if (nonActivatedListenedCount != nonActivatedShow!!.availableCount) {
                                                    countdownValue = 1
                                                    mainHandler.post(countdownTask)
                                                }
                                            }
                                        }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    binding.animShowImage?.setImageBitmap(null)
                                }
                            })
                    } catch (ignored: Exception) {
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            .start()
    }


    /**
     * Measures the on-screen rectangles of the slot view and the cover container, then moves the
     * container by the difference between their left and top edges plus 14 dp while scaling it to
     * 1.3 over 1200 ms. Example: slot view left 28 px, container left 300 px, 14 dp equal to 42
     * px: translationX = -(300 - 28) + 42 = -230.
     */
    fun animateCoverToSlot() {

        val coverRectBeforeAnim = Rect()
        val slotRectBeforeAnim = Rect()

        showSlotsView?.getGlobalVisibleRect(coverRectBeforeAnim)
        binding.animShowImageContainer?.getGlobalVisibleRect(slotRectBeforeAnim)

        val translationX = -(slotRectBeforeAnim.left - coverRectBeforeAnim.left).toFloat() + CommonLib.dpToPx(14f)
        val translationY = -(slotRectBeforeAnim.top - coverRectBeforeAnim.top).toFloat() + CommonLib.dpToPx(14f)
        val scaleX: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.3f)
        val scaleY: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.3f)
        val translateX: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX)
        val translateY: PropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY)

        val animator =
            ObjectAnimator.ofPropertyValuesHolder(binding.animShowImageContainer, translateX, translateY, scaleX, scaleY)
        animator.duration = 1200
        animator.start()
        // The listener is added after start(), but onAnimationEnd still arrives because the
        // animation finishes on later frames.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // At the end the activated show is picked like a user selection, the moving copy
                // is hidden, and the ripple plays its exit.
                onShowSelected(activatedShow!!)

                binding.animShowImageContainer?.setVisibility(View.GONE)

                binding.continuosRippleView?.playExitAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Sets the header for the first empty slot; at index 2 the strip is also scrolled fully right
     * so the third slot is visible, and any other index leaves the header unchanged.
     */
    override fun onFirstEmptyPositionChanged(position: Int) {
        val binding = binding
        when (position) {
            0 -> binding.headerText.text = "Add Your First Show"
            1 -> binding.headerText.text = "Add Your Second Show"
            2 -> {
                binding.headerText.text = "Add Your Third Show"
                binding.scheduleWidgetScroller.fullScroll(View.FOCUS_RIGHT)
            }
        }
    }

    /**
     * Moves the scene to the constraints of schedule_maker_layout_post_animation, swaps the ripple
     * for the cry animation and loads the non-activated cover into it; exceptions are swallowed.
     */
    private fun animateNonActivatedCover() {

        val binding = binding
        try {
            val constraintSet = ConstraintSet()
            constraintSet.clone(activity, R.layout.schedule_maker_layout_post_animation)

            // beginDelayedTransition must come before applyTo so the constraint change is captured
            // and animated instead of jumping.
            TransitionManager.beginDelayedTransition(binding.sceneRoot)
            constraintSet.applyTo(binding.sceneRoot)

            binding.continuosRippleViewNonActivated.visibility = View.GONE
            binding.cryAnim.visibility = View.VISIBLE
            Glide.with(this)
                .asBitmap()
                .load(nonActivatedShow!!.imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.cryImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.cryImage?.setImageBitmap(null)
                    }
                })
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads the listened counts for whichever shows are set, builds a new ShowSlotsView for the
     * current mode, and replaces any earlier strip in the scroller, so calling it again discards
     * the previous slot view.
     */
    fun setupSlotsView() {
        if (activatedShow != null) {
            activatedListenedCount = RadioLyApplication.instance.userUseCase
                .getCountValue(activatedShow!!.entityId
                ).toInt()
        }

        if (nonActivatedShow != null) {
            nonActivatedListenedCount =
                RadioLyApplication.instance.userUseCase
                    .getCountValue(nonActivatedShow!!.entityId).toInt()
        }

        binding.scheduleWidgetScroller.isHorizontalScrollBarEnabled = false
        val currentContext = requireActivity()

        if (uiMode != 0) {
            val btnBackEnabled = uiMode != 0
            val backEnabled = uiMode == 0

            showSlotsView =
                ShowSlotsView(currentContext, numberOfShows!!, this, btnBackEnabled, backEnabled, false, false)
        } else {
            val newEpisodes: Boolean
            val missedEpisodes: Boolean
            if (uiMode != 0) {
                newEpisodes = true
                missedEpisodes = false
            } else {
                newEpisodes = false
                missedEpisodes = true
            }

            val showingNewEpisodes = if (uiMode != 0) {
                false
            } else {

                // True when every available episode was listened to; for example, a count of 5
                // with availableCount 5 gives true, and loadCoverImage then skips the countdown.
                activatedListenedCount == activatedShow!!.availableCount
            }

            val showingMissedEpisodes = if (uiMode != 0) {
                false
            } else {
                nonActivatedListenedCount == nonActivatedShow!!.availableCount
            }

            showSlotsView = ShowSlotsView(currentContext, numberOfShows!!, this, newEpisodes, missedEpisodes, showingNewEpisodes, showingMissedEpisodes)
        }

        // Clearing the scroller first keeps a single slot view in it.
        binding.scheduleWidgetScroller.removeAllViews()
        binding.scheduleWidgetScroller.addView(showSlotsView)
        // The cast relies on the scroller having given the new child FrameLayout.LayoutParams; the
        // params are reassigned so the 14 dp side and top margins take effect.
        val params = showSlotsView?.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        params.setMargins(sideMargin, topMargin, sideMargin, 0)
        showSlotsView?.layoutParams = params
    }

    /**
     * On load, shows the scene and ripple with the cover, tints the ripple by its dominant colour
     * with crimson500 as fallback, and starts countdownRunnable only when the activated show still
     * has unlistened episodes.
     */
    private fun loadCoverImage(imageUrl: String?) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.sceneRoot.visibility = View.VISIBLE
                    binding.continuosRippleView.visibility = View.VISIBLE
                    binding.animShowImage.setImageBitmap(resource)
                    val paletteColor = Palette.Builder(resource)
                    paletteColor
                        .generate { palette: Palette? ->
                            if (palette != null) {
                                val binding = binding
                                binding.continuosRippleView?.startRipple(
                                    activity!!,
                                    palette.getDominantColor(
                                        resources.getColor(R.color.crimson500)
                                    ))


                                if (activatedListenedCount != activatedShow!!.availableCount) {
                                    mainHandler.post(countdownRunnable)
                                }
                            }
                        }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.animShowImage?.setImageBitmap(null)
                }
            })
    }
    
}
