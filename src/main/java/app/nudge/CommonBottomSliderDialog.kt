/*
 * Shows a promotional bottom slider described by a BottomSliderModel that another screen places in
 * the activity-scoped BundleViewModel. onCreate fetches that shared BundleViewModel, onPreCreate
 * injects the analytics tracker, onPostCreate reads the model, and onPreViewCreated fills the
 * views and wires the two buttons. The close and call-to-action buttons dismiss the dialog and log
 * analytics. The call-to-action button also posts a CheckoutEvent on the default EventBus, reading
 * deeplink state from static fields on RadioLyApplication.
 */
package app.nudge

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import app.base.BaseDialogFragment
import app.databinding.CommonBottomSliderBinding
import app.events.CheckoutEvent
import com.prinelix.novel.app.models.BottomSliderModel
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import app.share.hide
import app.share.show
import app.ui.loadImage
import bundle.BundleViewModel
import com.prinelix.novel.model.DeeplinkCustomEventModel
import org.greenrobot.eventbus.EventBus

class CommonBottomSliderDialog : BaseDialogFragment<CommonBottomSliderBinding, ViewModel>() {
    /**
     * Declared lateinit and expected to be set by the app-component injection in onPreCreate. Any
     * click or bind that reads it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Stays null unless onPostCreate finds Args under its key. With a null model every text view
     * and the top image are hidden, and no analytics is logged.
     */
    private var sliderModel: BottomSliderModel? = null
    private lateinit var bundleViewModel: BundleViewModel

    companion object {

        /**
         * Shows the dialog with no arguments.
         *
         * @param fm FragmentManager for showing the fragment.
         */
        fun show(fm: FragmentManager) {
            // Passes no arguments. The model must already be stored in the activity's
            // BundleViewModel under the key that Args.toMap uses.
            CommonBottomSliderDialog().show(fm, "CommonPopup")
        }

        /**
         * Data class to hold arguments for the popup.
         *
         * @property model The popup data model.
         */
        data class Args(val model: BottomSliderModel) {
            /**
             * This key must match the string read in onPostCreate, or the dialog binds no model.
             */
            fun toMap(): Map<String, Args> = mapOf("ARG_COMMON_BOTTOM_SLIDER" to this)
        }
    }

    /**
     * Binds click listeners to dialog's close button and action button.
     */
    private fun bindClickListeners() {

        getBinding().apply {
            iconSecond.setOnClickListener(::onCloseClicked)
            btnPrimary.setOnClickListener(::onExploreNowClicked)
        }
    }

    /**
     * Closes the dialog when the close button is clicked.
     *
     * @param view The clicked view.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
        // The dialog is dismissed first. The close event is logged only when sliderName is
        // non-empty.
        if (!sliderModel?.sliderName.isNullOrEmpty())
            fireBaseEventUseCase.trackEmptyEvent(
                "close",
                "screen" to sliderModel?.sliderName
            )
    }

    /**
     * Handles the "Explore Now" CTA button click.
     * Sends appropriate FireBase & EventBus events.
     *
     * @param view The clicked view.
     */
    private fun onExploreNowClicked(view: View) {
        // Falls back to an empty source screen when the host activity is not a FeedActivity.
        val sourceScreen = (activity as? FeedActivity)?.getSelectedTabTitle() ?: ""
        fireBaseEventUseCase.trackViewClick("home_rewards_popup", sourceScreen, "")
        // The event carries the raw cta, which may be null.
        val checkoutEvent = CheckoutEvent(sliderModel?.cta)
        // A referral payload is attached only when a deeplink type is set and the cta contains
        // "share_pocket_rewind". Any other cta posts the event without customEvent.
        if (RadioLyApplication.deeplinkType != null) {
            sliderModel?.cta?.let {
                if (it.contains("share_pocket_rewind")) {
                    checkoutEvent.customEvent = DeeplinkCustomEventModel(
                        null,
                        null,
                        null,
                        RadioLyApplication.userReferralCode.toString(),
                        RadioLyApplication.deeplinkType
                    )
                }
            }
        }
        // The event is posted before dismissal, so subscribers receive it while the dialog is
        // still attached.
        EventBus.getDefault().post(checkoutEvent)
        dismiss()
        if (!sliderModel?.sliderName.isNullOrEmpty())
            fireBaseEventUseCase.trackEmptyEvent(
                "explore_now_cta",
                "screen" to sliderModel?.sliderName
            )

    }

    /**
     * Populates dialog views with data from [sliderModel].
     * Handles styling, visibility, and dynamic image loading.
     */
    private fun bindViewData() {
        // The slider view is logged each time the views are bound, and only for a named slider.
        if (!sliderModel?.sliderName.isNullOrEmpty())
            fireBaseEventUseCase.logSliderView(sliderName = sliderModel?.sliderName)

        val binding = getBinding()
        with(binding) {
            setTextOrHide(tvText, sliderModel?.text)
            setTextOrHide(tvDescriptionText, sliderModel?.descriptionText)
            setTextOrHide(tvCenterText, sliderModel?.centerText)
            setTextOrHide(tvBottomText, sliderModel?.bottomText)
            setTextOrHide(tvOfferText, sliderModel?.offerText)
            setTextOrHide(btnPrimary, sliderModel?.ctaText)

            // Each design attribute is applied only when present and non-empty, so the layout's
            // default colours and background stay otherwise.
            sliderModel?.design?.let { design ->
                design.backgroundImage?.takeIf(String::isNotEmpty)?.let {
                    loadImage(ivBackground, it, R.drawable.line_bg_one)
                }
                design.ctaColor?.takeIf { it.isNotEmpty() }?.let {
                    btnPrimary.backgroundTintList = ColorStateList.valueOf(
                        ViewUtils.parseColorSafely(sliderModel?.design?.ctaColor)
                    )
                }
                design.ctaTextColor?.takeIf { it.isNotEmpty() }?.let {
                    btnPrimary.setTextColor(
                        ViewUtils.parseColorSafely(sliderModel?.design?.ctaTextColor)
                    )
                }
                design.textColor?.takeIf { it.isNotEmpty() }?.let {
                    tvText.setTextColor(
                        ViewUtils.parseColorSafely(sliderModel?.design?.textColor)
                    )
                    tvDescriptionText.setTextColor(
                        ViewUtils.parseColorSafely(sliderModel?.design?.textColor)
                    )
                    tvBottomText.setTextColor(
                        ViewUtils.parseColorSafely(sliderModel?.design?.textColor)
                    )
                    tvOfferText.setTextColor(
                        ViewUtils.parseColorSafely(sliderModel?.design?.textColor)
                    )
                }
            }
            sliderModel?.media?.mediaUrl?.takeIf(String::isNotEmpty)?.let {
                // The height is derived from the measured width, which is zero until layout.
                // The listener removes itself on the first global layout pass, so the ratio is
                // applied once.
                topImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.topImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        adjustTopImageRatio(binding)
                    }
                })
            } ?: run {
                // A null or empty media URL hides the image entirely, and no layout listener is
                // added.
                topImage.hide()
            }
        }
        // Clears the application-wide pending slider on every bind, including when sliderModel is
        // null.
        RadioLyApplication.pendingBottomSlider = null
    }

    /**
     * Sets text to view if not null/empty, otherwise hides it.
     *
     * @param view The TextView to update.
     * @param text The text to display, or null.
     */
    private fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            view.show()
            view.text = text
        } else {
            view.hide()
        }
    }

    /**
     * Adjusts top image view height according to ratio provided by the model.
     *
     * @param binding The view binding for the dialog.
     */
    private fun adjustTopImageRatio(binding: CommonBottomSliderBinding) {
        // If the ratio is missing or empty, the image is neither loaded nor shown, even when a
        // media URL exists.
        sliderModel?.media?.ratio?.takeIf { it.isNotEmpty() }?.let {
            // A non-numeric ratio skips the resize but still loads and shows the image. For
            // example, a width of 1080 px with ratio "0.5" gives a height of 540 px.
            sliderModel?.media?.ratio?.toFloatOrNull()?.let { multiplier ->
                binding.topImage.apply {
                    layoutParams = layoutParams.also {
                        it.height = (binding.topImage.width * multiplier).toInt()
                    }
                }
            }
            loadImage(
                view = binding.topImage,
                imageUrl = sliderModel?.media?.mediaUrl
            )
            binding.topImage.show()
        }
    }

    /**
     * Returning null tells the base class that this dialog has no ViewModel of its own.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun onPreCreate() {
        super.onPreCreate()
        RadioLyApplication.getInstance().getAppComponent().inject(this)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        (bundleViewModel.get("ARG_COMMON_BOTTOM_SLIDER") as? CommonBottomSliderDialog.Companion.Args)?.let {
            sliderModel = it.model
        }
    }

    override fun onPreViewCreated() {
        super.onPreViewCreated()
        bindViewData()
        bindClickListeners()
    }

    override fun createBinding() = CommonBottomSliderBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireActivity()
        // Scoped to the activity, so it is the same instance that the caller filled with Args. It
        // is assigned before super.onCreate so that hooks run from the base class can read it.
        // onPostCreate would throw if it were still unset.
        bundleViewModel = ViewModelProvider(context)[BundleViewModel::class.java]
        super.onCreate(savedInstanceState)
    }


}
