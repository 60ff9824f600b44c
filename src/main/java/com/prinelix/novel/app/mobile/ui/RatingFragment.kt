/*
 * Shows a full-screen prompt to rate either a novel (when a BookModel argument is present) or a
 * story fetched by show id, and turns a tap on the submit area into an event-bus request to open
 * the rating screen. newInstance fills the arguments and the reader listener, onCreate reads them,
 * onCreateView inflates the binding and hides the player, onViewCreated loads images and wires the
 * listeners, and onDestroyView shows the player again. When a reader listener is set, the prompt
 * uses novel wording and images and forwards swipe gestures to that listener.
 */
package com.prinelix.novel.app.mobile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.FullScreenRatingBinding
import app.events.CommentsRefreshRequestEvent
import app.events.OpenRatingNovelScreen
import app.events.OpenRatingScreen
import app.events.PlayerVisibilityEvent
import app.share.ImageLoader
import app.viewmodel.ExploreViewModel
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.model.BookModel
import com.prinelix.novel.app.models.StoryModel
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class RatingFragment : Fragment() {

    private var binding: FullScreenRatingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because binding is null there.
     */
    val b: FullScreenRatingBinding
        get() = binding!!

    private var showId: String? = null
    var book: BookModel? = null
        private set

    /**
     * Set only by newInstance and not stored in the arguments bundle, so a fragment the system
     * recreates from its arguments has it null and takes the non-reader path.
     */
    private var readerListener: FolioActivity.ReaderActionListener? = null

    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Only ever flips from false to true, because every flip is guarded by a false check, so at
     * most one swipe callback fires per fragment instance.
     */
    private var dismissed: Boolean = false

    @Inject
    lateinit var firebaseEventUseCase: AnalyticsTracker
    lateinit var exploreViewModel: ExploreViewModel

    private var screenWidth = 0
    private var screenHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RadioLyApplication.instance.activityComponent.inject(this)
        screenWidth = CommonLib.getScreenWidthPixels(activity)
        // The header height is 80% of the width, so a 1080 px wide screen gives a 1080 by 864
        // header; these sizes feed both the layout params and the image requests.
        screenHeight = (screenWidth * 0.8).toInt()

        showId = arguments?.getString("show_id")
        book = arguments?.getSerializable("book_model") as BookModel?
        exploreViewModel =
            ViewModelProviders.of(requireActivity()).get(ExploreViewModel::class.java)

        // The analytics event name depends only on whether a book argument was passed.
        if (book != null) firebaseEventUseCase.pushEvent("novels_full_rating_screen")
        else firebaseEventUseCase.pushEvent("full_rating_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FullScreenRatingBinding.inflate(inflater, container, false)
        EventBus.getDefault().post(CommentsRefreshRequestEvent())
        EventBus.getDefault().post(PlayerVisibilityEvent(false))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(PlayerVisibilityEvent(true))
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        b.starImage.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = screenWidth
            layoutParams.height = screenHeight
            setLayoutParams(layoutParams)
        }

        // This block and the next test opposite states of readerListener, so only one header image
        // is loaded; any gender value other than "male" picks the female image.
        if (readerListener == null)
            if (CommonLib.getGender() == "male")
                ImageLoader.loadSizedFragment(this, b.starImage, RadioLyApplication.instance.firebaseRemoteConfig.getString("full_scren_rating_header_image_male"), screenWidth, screenHeight)
            else ImageLoader.loadSizedFragment(this, b.starImage, RadioLyApplication.instance.firebaseRemoteConfig.getString("full_scren_rating_header_image_female"), screenWidth, screenHeight)

        if (readerListener != null) {
            b.ratingTitle.text = "Did you Enjoy this Novel?"
            b.ratingDescription.text = "Rate this Novel"
            if (CommonLib.getGender() == "male")
                ImageLoader.loadSizedFragment(this, b.starImage, RadioLyApplication.instance.firebaseRemoteConfig.getString("full_screen_rating_header_image_novel_male"), screenWidth, screenHeight)
            else ImageLoader.loadSizedFragment(this, b.starImage, RadioLyApplication.instance.firebaseRemoteConfig.getString("full_screen_rating_header_image_novel_female"), screenWidth, screenHeight)
        }

        if (book != null) {
            ImageLoader.loadSizedFragment(this, b.backgroundImage, book!!.imageUrl, 0, 0)
            // With a reader listener the tap posts OpenRatingNovelScreen, otherwise
            // OpenRatingScreen; both carry the book.
            if (readerListener != null) {
                b.submitContainer.setOnClickListener {
                    EventBus.getDefault().post(OpenRatingNovelScreen(null, "full_screen_rating", true, false, book))
                }
            } else {
                b.submitContainer.setOnClickListener {
                    EventBus.getDefault().post(OpenRatingScreen(null, null, "full_screen_rating", true, false, book))
                }
            }
        } else {
            // The binding is captured once, so the observer uses the binding of the view that
            // registered it instead of reading b later.
            val ratingBinding = b
            exploreViewModel.getStoryFeed(
                showId,
                "",
                "min",
                -1,
                false,
                null,
                false,
                false
            ).observe(this) { model ->
                ImageLoader.loadSizedFragment(this, ratingBinding.backgroundImage, (model as StoryModel).imageUrl, 0, 0)
                // The listener is replaced on each feed emission, so a tap always posts the most
                // recently received model.
                ratingBinding.submitContainer.setOnClickListener {
                    EventBus.getDefault().post(OpenRatingScreen(model, null, "full_screen_rating", true, false))
                }

            }
        }
        // Any emission on adsEvents closes this screen by back navigation, the same as the close
        // button.
        exploreViewModel.adsEvents.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
        b.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }

        if (readerListener != null) {
            // Being clickable makes the view accept the down event, so the MOVE and UP events
            // still reach the listener even though it returns false on DOWN.
            view.isClickable = true
            // Swipes of more than 100px are forwarded once to the reader
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    val action = event?.actionMasked
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Each new touch resets the origin that all the thresholds below are
                            // measured from.
                            startX = event!!.x
                            startY = event.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (dismissed) return false
                            // Horizontal travel is checked on every move, so it wins over vertical
                            // travel; for example, a down at x=500 and a move to x=380 is 120 px
                            // left and fires onSwipeLeft.
                            if (startX - event!!.x > 100f) {
                                dismissed = !dismissed
                                readerListener?.onSwipeLeft()
                                return true
                            } else if (event.x - startX > 100f) {
                                dismissed = !dismissed
                                readerListener?.onSwipeRight()
                                return true
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!dismissed) {
                                // Vertical travel is judged only on release: dragging up more than
                                // 100 px cancels and dragging down more than 100 px confirms; for
                                // example, startY 800 and release at 650 is 150 px up and calls
                                // onCancel.
                                if (startY - event!!.y > 100f) {
                                    dismissed = !dismissed
                                    readerListener?.onCancel()
                                    return true
                                } else if ((event.y - startY) > 100f) {
                                    dismissed = !dismissed
                                    readerListener?.onConfirm()
                                    return true
                                }
                            }

                        }
                    }
                    // Returning false leaves unhandled events to the view's normal touch handling.
                    return false
                }
            })

        }
    }

    companion object {
        /**
         * showId is always stored; when model is null, book stays null and the fragment loads the
         * story feed by showId instead.
         */
        fun newInstance(showId: String, model: BookModel?, readerListener: FolioActivity.ReaderActionListener?): RatingFragment {
            return RatingFragment().apply {
                arguments = Bundle().apply {
                    putString("show_id", showId)
                    putSerializable("book_model", model)
                }
                this.readerListener = readerListener
            }
        }
    }
}
