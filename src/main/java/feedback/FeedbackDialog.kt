/*
 * Shows a star-rating feedback popup in an AlertDialog and reports what the user does to
 * analytics. Moving the rating bar picks the emoji entry whose type matches the star range and
 * redraws the views. The send button either submits right away for five stars or first asks for
 * text. Submissions go through the caller's submitFeedBack lambda, which gets this object as the
 * callback, so the outcome returns through onResult. showDialog must be called first, because it
 * inflates the binding that every other method reads.
 */
package feedback

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.databinding.RatingPopupBinding
import app.share.ImageLoader
import app.share.highlightWord
import app.share.hide
import app.share.isNotEmpty
import app.share.isNotNull
import app.share.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.R
import com.prinelix.novel.app.models.Emoji
import com.prinelix.novel.app.models.FeedBackPopupDialogResponse
import com.prinelix.novel.app.models.FeedBackSubmitionResponse
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

class FeedbackDialog(
    private val context: Context,
    private val fireBaseEventUseCase: AnalyticsTracker,
    private val source: String,
    val appRatingDialogModel: FeedBackPopupDialogResponse,
    private val submitFeedBack: (rating: Int, feedback: String, resultCallback: FeedbackResultCallback) -> Unit,
) : FeedbackResultCallback {

    /**
     * Null until createDialog inflates the layout, so touching binding any earlier throws a
     * NullPointerException.
     */
    private var _binding: RatingPopupBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only in createDialog, which is why the dismiss paths check isInitialized before
     * using it.
     */
    lateinit var alertDialog: AlertDialog
    private fun createDialog(): AlertDialog {
        _binding = RatingPopupBinding.inflate(LayoutInflater.from(context))
        // Not cancelable, so back presses and outside taps leave it open and only the close button
        // or a finished flow dismisses it.
        alertDialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()
        // Must run after the binding and dialog exist; it draws the zero-star default state and
        // attaches the listeners.
        setupListeners()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return alertDialog
    }


    /**
     * Each call adds another TextWatcher, so it is meant to run once per inflated binding.
     */
    fun setupListeners() {
        bindDialogData(appRatingDialogModel, 0f)
        bindRatingBarListener()

        binding.feedbackEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                // No action needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed
            }

            // Picks colours from the emoji list by position equal to the whole star count, not by
            // type; for example, a rating of 3.5 reads emoji[3].
            override fun afterTextChanged(s: Editable?) {
                val emojis = appRatingDialogModel.emoji
                if (!emojis.isNullOrEmpty()) {
                    updateSendButton(
                        inputText = s.toString(),
                        disabledColor = appRatingDialogModel.emoji?.get(binding.ratingBar.rating.toInt())
                            ?.button?.unSelectedBgColor.toString(),
                        enabledColor = appRatingDialogModel.emoji?.get(binding.ratingBar.rating.toInt())
                            ?.button?.selectedBgColor.toString()
                    )
                }
            }
        })

        // Reports a rating of -1 with empty text and passes this as the callback, then logs the
        // dismissal with "false" and closes the dialog.
        binding.imageviewClose.setOnClickListener {
            submitFeedBack(-1, "", this)
            if (::alertDialog.isInitialized) {
                logRatingDismissed("false")
                alertDialog.dismissDialog()
            }
        }
        binding.send.setOnClickListener {
            // Five stars needs no text. Any lower rating needs non-blank feedback, checked after
            // trimming, though the text is sent untrimmed.
            if (binding.ratingBar.rating == 5f) {
                submitRating("")
            } else {
                if (binding.feedbackEdittext.text.toString().trim().isEmpty()) {
                    CommonLib.showToast("Please enter some feedback")
                    Toast.makeText(context, "Please enter some feedback", Toast.LENGTH_SHORT).show()
                    // Leaves the dialog open without submitting, so the user can type and press
                    // send again.
                    return@setOnClickListener
                }
                submitRating(binding.feedbackEdittext.text.toString())
            }
        }
    }

    private fun bindRatingBarListener() {
        // Each change logs the new value, posts Unit on the default EventBus for any Unit
        // subscribers, and then redraws the dialog for that rating.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            logStarRating(rating.toString())
            EventBus.getDefault().post(Unit)
            bindDialogData(appRatingDialogModel, rating)
        }
    }

    /**
     * Maps the rating to an emoji type: 0 gives default, 1.5 gives very_bad, 2.5 gives bad, 3
     * gives average, 4.5 gives good, and 5 gives love_it. It uses the first entry of that type; if
     * none matches, the views stay as they were. Any exception goes to Crashlytics instead of
     * crashing the dialog.
     */
    fun bindDialogData(appRatingDialogModel: FeedBackPopupDialogResponse, rating: Float) {
        try {
            val emojis = appRatingDialogModel.emoji
            if (!emojis.isNullOrEmpty()) {
                when {
                    // The zero-star state hides the send button and the label and clears any typed
                    // text, so nothing can be submitted before a star is chosen.
                    rating == 0f -> {
                        emojis.firstOrNull { it.type == EmojiType.DEFAULT.value }
                            ?.let { emoji ->
                                loadImage(emoji.url)
                                binding.message.hide()
                                if (emoji.review?.isReviewBoxEnable == true) {
                                    binding.feedbackEdittext.show()
                                    binding.feedbackEdittext.text.clear()
                                } else {
                                    binding.feedbackEdittext.hide()
                                }
                                binding.send.hide()
                                binding.label.hide()
                                binding.questionText.text = emoji.title
                                if (emoji.subtitle?.isSpannable == true) {
                                    // Missing subtitle indices are passed to highlightWord as -1.
                                    binding.sendFeedbackLabel.highlightWord(
                                        emoji.subtitle?.text.toString(),
                                        emoji.subtitle?.color.toString(),
                                        emoji.subtitle?.startIndex ?: -1,
                                        emoji.subtitle?.endIndex ?: -1
                                    )
                                } else {
                                    binding.sendFeedbackLabel.text = emoji.subtitle?.text
                                }
                            }
                    }

                    // Whole and half steps from 0.5 upward match these ranges. A rating
                    // strictly between 0 and 1, such as 0.5, counts as very bad.
                    rating > 0f && rating < 2f -> {
                        emojis.firstOrNull { it.type == EmojiType.VERY_BAD.value }?.let { emoji ->
                            showReviewEmoji(emoji)
                        }
                    }

                    rating >= 2f && rating < 3f -> {
                        emojis.firstOrNull { it.type == EmojiType.BAD.value }?.let { emoji ->
                            showReviewEmoji(emoji)
                        }
                    }

                    rating >= 3f && rating < 4f -> {
                        emojis.firstOrNull { it.type == EmojiType.AVERAGE.value }?.let { emoji ->
                            showReviewEmoji(emoji)
                        }
                    }

                    rating >= 4f && rating < 5f -> {
                        emojis.firstOrNull { it.type == EmojiType.GOOD.value }?.let { emoji ->
                            showReviewEmoji(emoji)
                        }
                    }

                    // Any other rating, including 5 stars, shows the "love it" state
                    else -> {
                        // Also catches any rating of 5 or more. Unlike the lower ranges, it keeps
                        // the typed text and turns send on at once.
                        emojis.firstOrNull { it.type == EmojiType.LOVE_IT.value }
                            ?.let { emoji ->
                                loadImage(emoji.url)
                                binding.sendFeedbackLabel.hide()
                                binding.questionText.text = emoji.title
                                binding.message.show()
                                binding.send.show()
                                binding.label.show()
                                binding.message.text = emoji.review?.title.toString()
                                binding.label.text = emoji.review?.description.toString()
                                if (emoji.review?.isReviewBoxEnable == true) {
                                    binding.feedbackEdittext.show()
                                } else {
                                    binding.feedbackEdittext.hide()
                                }
                                // Reads the enabled colour from the entry at the star-count index;
                                // for 5 stars, that is emojis[5].
                                enableSendButton(
                                    emojis[binding.ratingBar.rating.toInt()].button?.selectedBgColor.toString()
                                )
                                binding.send.text = emoji.button?.text
                            }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("ErrorWhileSettingDataInAppRatingDialog-->${e.message}"))
        }
    }

    /**
     * Shared by all ratings from just above 0 to below 5. It clears the text and disables send, so
     * the button stays off until the TextWatcher sees new input.
     */
    private fun showReviewEmoji(emoji: Emoji) {
        loadImage(emoji.url)
        binding.sendFeedbackLabel.hide()
        binding.questionText.text = emoji.title
        binding.message.show()
        if (emoji.review?.isReviewBoxEnable == true) {
            binding.feedbackEdittext.show()
            binding.feedbackEdittext.text.clear()
        } else {
            binding.feedbackEdittext.hide()
        }
        binding.send.show()
        binding.label.hide()
        binding.message.text = emoji.review?.title
        binding.send.text = emoji.button?.text
        // Also guards against a 5f rating, which reaches here only if the rating bar changes
        // between dispatch and this check.
        if (binding.ratingBar.rating < 5f) {
            disableSendButton(
                appRatingDialogModel.emoji?.get(binding.ratingBar.rating.toInt())?.button?.unSelectedBgColor.toString()
            )
        }
    }

    /**
     * The value strings are compared against Emoji.type from the response model.
     */
    enum class EmojiType(val value: String) {
        DEFAULT("default"),
        VERY_BAD("very_bad"),
        BAD("bad"),
        AVERAGE("average"),
        GOOD("good"),
        LOVE_IT("love_it")
    }

    /**
     * Any non-empty text, even spaces, enables the button; blank text is still rejected on send.
     */
    private fun updateSendButton(inputText: String, disabledColor: String, enabledColor: String) {
        if (inputText.isNotEmpty()) {
            enableSendButton(enabledColor)
        } else {
            disableSendButton(disabledColor)
        }
    }

    /**
     * The progress view is hidden for every result code, but only code 1 moves the dialog on; any
     * other code leaves the form as it was for another try.
     */
    override fun onResult(result: FeedBackSubmitionResponse, code: Int) {
        hideProgress()
        if (code == 1) {
            if (binding.ratingBar.rating == 5f) {
                logAppstoreRedirection()
                val intent = CommonLib.buildMarketIntent(context)
                // The store intent is started only if some activity can handle it; the dialog is
                // dismissed either way.
                if (intent.resolveActivity(context.packageManager).isNotNull()) {
                    context.startActivity(intent)
                }
                if (::alertDialog.isInitialized) {
                    logRatingDismissed("true")
                    alertDialog.dismissDialog()
                }
            } else {
                showSubmittedFeedback(result)
            }
        }
    }

    /**
     * Swaps the form for a spinner while submitFeedBack is pending; onResult swaps it back.
     */
    private fun showProgress() {
        binding.mainLayout.hide()
        binding.progressContainer.show()
        binding.progressBar.show()
    }

    private fun hideProgress() {
        binding.mainLayout.show()
        binding.progressContainer.hide()
        binding.progressBar.hide()
    }

    /**
     * The rating is cut to an Int for both tracking and submission, so 4.5 becomes 4.
     */
    private fun submitRating(feedBackText: String) {
        fireBaseEventUseCase.trackRatingFeedback(binding.ratingBar.rating.toInt(), feedBackText)
        showProgress()
        submitFeedBack(binding.ratingBar.rating.toInt(), feedBackText, this)
    }

    /**
     * A null URL leaves the previous image in the smiley view.
     */
    private fun loadImage(url: String?) {
        url?.let {
            ImageLoader.loadImage(
                binding.smiley, it
            )
        }
    }

    /**
     * The tint string goes through Color.parseColor, which expects a form such as #RRGGBB and
     * throws IllegalArgumentException otherwise.
     */
    private fun disableSendButton(color: String) {
        binding.send.isEnabled = false
        binding.send.isClickable = false
        binding.send.setTextColor(ContextCompat.getColor(context, R.color.pfm_dark_grey))
        binding.send.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    private fun enableSendButton(color: String) {
        binding.send.isEnabled = true
        binding.send.isClickable = true
        binding.send.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.send.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }


    /**
     * Hides the rating bar so the rating can no longer change. It also replaces the send listener,
     * so send now only logs "true" and dismisses.
     */
    private fun showSubmittedFeedback(result: FeedBackSubmitionResponse) {
        loadImage(result.url)
        binding.message.hide()
        binding.feedbackEdittext.hide()
        binding.send.show()
        binding.label.show()
        binding.ratingBar.hide()
        binding.sendFeedbackLabel.show()
        binding.questionText.text = result.title
        binding.label.text = result.description.toString()
        binding.sendFeedbackLabel.text = result.subtitle
        binding.send.text = result.button?.text
        logRatingAckShown()
        binding.send.setOnClickListener {
            if (::alertDialog.isInitialized) {
                logRatingDismissed("true")
                alertDialog.dismissDialog()
            }
        }
    }

    /**
     * Dismisses only a showing dialog, so repeated dismiss paths are harmless.
     */
    fun AlertDialog.dismissDialog() {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    /**
     * Returns a newly built dialog without calling show; the caller must show it, and each call
     * inflates a new binding.
     */
    fun showDialog(): AlertDialog {
        return createDialog()
    }


    /**
     * The value is "false" when closed with the X and "true" after a completed flow; the screen
     * name goes as a separate pair.
     */
    private fun logRatingDismissed(stars: String?) {
        fireBaseEventUseCase.trackPairsEvent(
            "rating_pop_up_dismissed",
            mutableMapOf("stars_rated" to stars,),
            "screen_name" to source
        )
    }

    /**
     * The value is the raw rating text, such as "3.5".
     */
    private fun logStarRating(value: String?) {
        val parameters = mutableMapOf(
            "screen_name" to source,
            "view_id" to "stars",
            "value" to value,
        )
        fireBaseEventUseCase.trackMapEvent("star_rating", parameters)
    }

    private fun logAppstoreRedirection() {
        val parameters = mutableMapOf(
            "screen_name" to source
        )
        fireBaseEventUseCase.trackMapEvent("appstore_redirection", parameters)
    }

    private fun logRatingAckShown() {
        val parameters = mutableMapOf(
            "screen_name" to source
        )
        fireBaseEventUseCase.trackMapEvent("rating_ack_shown", parameters)
    }
}
