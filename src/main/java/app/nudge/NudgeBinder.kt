/*
 * Fills a card's view binding from a NudgeModel. Title, subtitle, icon, button and offer text are
 * each shown with their content, or hidden when their string is null or empty. bindNudge then
 * places the arrows on secondCard through applyArrowPosition. After that it applies optional
 * design colors and a background image, and rewires firstCard constraints for the offer-only and
 * right-aligned CTA cases. Each ConstraintSet is cloned from the layout's current state, so a
 * later set keeps the changes an earlier one applied. The NudgeBinder object only forwards to the
 * top-level function.
 */
package app.nudge

import android.content.res.ColorStateList
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.CardActionsBinding
import app.share.dimenToPx
import app.share.hide
import app.share.show
import app.ui.load
import com.prinelix.novel.model.NudgeModel

/**
 * Visibility of the title, subtitle, icon, button, timer and arrows is set on every call. Colors,
 * tints and ivBackground change only when the model supplies them, and ivBackground is never
 * hidden here. A reused binding therefore keeps those from an earlier call.
 */
fun bindNudge(binding: CardActionsBinding, data: NudgeModel) {
    if (!TextUtils.isEmpty(data.title)) {
        binding.tvTitle.text = data.title
        binding.tvTitle.show()
    } else {
        binding.tvTitle.hide()
    }

    if (!TextUtils.isEmpty(data.description)) {
        binding.tvSubTitle.text = data.description
        binding.tvSubTitle.show()
    } else {
        binding.tvSubTitle.hide()
    }

    // iconSize goes through dimenToPx for the width, and the height copies the width, so the icon
    // is always square. For example, iconSize 32 gives width = height = 32.dimenToPx(). A null
    // size falls back to 24.dimenToPx().
    data.iconSize?.let {
        val layoutParams = binding.ivIcon.layoutParams
        layoutParams.width = it.dimenToPx()
        layoutParams.height = layoutParams.width
        binding.ivIcon.layoutParams = layoutParams
    } ?: run {
        val layoutParams = binding.ivIcon.layoutParams
        layoutParams.width = 24.dimenToPx()
        layoutParams.height = layoutParams.width
        binding.ivIcon.layoutParams = layoutParams
    }

    // The size above is applied even when the icon ends up hidden; load runs only for a non-empty
    // icon string.
    if (!TextUtils.isEmpty(data.icon)) {
        binding.ivIcon.load(data.icon)
        binding.ivIcon.show()
    } else {
        binding.ivIcon.hide()
    }

    applyArrowPosition(binding, data.arrowGravity)

    // Handle CTA
    data.ctaText?.let {
        if (it.isNotEmpty()) {
            binding.btn.show()
            binding.btn.text = data.ctaText
        } else
            binding.btn.hide()
    } ?: binding.btn.hide()

    data.offerText?.let {
        if (it.isNotEmpty()) {
            binding.tvTimerText.show()
            binding.tvTimerText.text = data.offerText

            // isNullOrEmpty treats a null and an empty ctaText alike, the same two cases that hid
            // the button above. Only then is the subtitle's bottom tied to the timer text's top
            // and the timer's padding zeroed.
            if (data.ctaText.isNullOrEmpty()) {
                val set = ConstraintSet()
                set.clone(binding.firstCard)
                set.connect(
                    binding.tvSubTitle.id,
                    ConstraintSet.BOTTOM,
                    binding.tvTimerText.id,
                    ConstraintSet.TOP
                )
                set.applyTo(binding.firstCard)
                binding.tvTimerText.setPadding(0, 0, 0, 0)
            }

        } else
            binding.tvTimerText.hide()
    } ?: binding.tvTimerText.hide()

    // Each design entry applies only when its string is non-empty. A string that does not parse
    // goes through parseColorSafely and comes out as black rather than throwing.
    data.design?.let { design ->
        design.offerTextColor?.let {
            if (it.isNotEmpty()) {
                binding.tvTimerText.setTextColor(parseColorSafely(design.offerTextColor))
            }
        }
        design.backgroundColor?.let {
            if (it.isNotEmpty()) {
                val color = parseColorSafely(design.backgroundColor)
                // The same color tints the card and both arrow images, so whichever arrow is
                // visible matches the card.
                binding.firstCard.backgroundTintList = ColorStateList.valueOf(color)
                binding.ivTopArrow.imageTintList = ColorStateList.valueOf(color)
                binding.ivBottomArrow.imageTintList = ColorStateList.valueOf(color)
            }
        }
        design.backgroundImage?.let {
            if (it.isNotEmpty()) {
                binding.ivBackground.show()
                binding.ivBackground.load(design.backgroundImage, cornerRadius = 4)
            }
        }
        design.titleTextColor?.let {
            if (it.isNotEmpty()) {
                binding.tvTitle.setTextColor(parseColorSafely(design.titleTextColor))
            }
        }
        design.descriptionTextColor?.let {
            if (it.isNotEmpty()) {
                binding.tvSubTitle.setTextColor(parseColorSafely(design.descriptionTextColor))
            }
        }
        design.ctaTextColor?.let {
            if (it.isNotEmpty()) {
                binding.btn.setTextColor(parseColorSafely(design.ctaTextColor))
            }
        }
        design.ctaColor?.let {
            if (it.isNotEmpty()) {
                val color = parseColorSafely(design.ctaColor)
                binding.btn.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }

    // The comparison with true makes a null flag behave like false. START is cleared before END is
    // tied to the title's end, so the button is held by one horizontal side only.
    if (data.rightCtaNudge == true) {
        val set = ConstraintSet()
        set.clone(binding.firstCard)
        set.clear(binding.btn.id, ConstraintSet.START)
        set.connect(
            binding.btn.id,
            ConstraintSet.END,
            binding.tvTitle.id,
            ConstraintSet.END
        )
        set.applyTo(binding.firstCard)
    }
}

/**
 * Handles the positioning of the arrow icons based on a gravity string.
 *
 * @param binding The view binding containing the icon views.
 * @param gravity A string defining the desired arrow position (e.g., "top|left").
 */
private fun applyArrowPosition(binding: CardActionsBinding, gravity: String?) {
    // Matching is exact and case-sensitive: "top|left" matches, but "left|top" or "TOP|LEFT" falls
    // to the else branch and hides both arrows. Only the horizontal anchor of the shown arrow
    // changes; its vertical constraints come from the layout. Each branch clears the opposite side
    // first, so rebinding from right to left on a cloned layout still works.
    when (gravity) {
        "top|left" -> {
            binding.ivTopArrow.show()
            binding.ivBottomArrow.hide()
            val set = ConstraintSet().apply {
                clone(binding.secondCard)
                // Top arrow: drop the end anchor and pin to the parent's start.
                clear(binding.ivTopArrow.id, ConstraintSet.END)
                connect(
                    binding.ivTopArrow.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                )
            }
            set.applyTo(binding.secondCard)
        }

        "top|right" -> {
            binding.ivTopArrow.show()
            binding.ivBottomArrow.hide()
            val set = ConstraintSet().apply {
                clone(binding.secondCard)
                // Top arrow: drop the start anchor and pin to the parent's end.
                clear(binding.ivTopArrow.id, ConstraintSet.START)
                connect(
                    binding.ivTopArrow.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                )
            }
            set.applyTo(binding.secondCard)
        }

        "bottom|left" -> {
            binding.ivTopArrow.hide()
            binding.ivBottomArrow.show()
            val set = ConstraintSet().apply {
                clone(binding.secondCard)
                // Bottom arrow: drop the end anchor and pin to the parent's start.
                clear(binding.ivBottomArrow.id, ConstraintSet.END)
                connect(
                    binding.ivBottomArrow.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                )
            }
            set.applyTo(binding.secondCard)
        }

        "bottom|right" -> {
            binding.ivTopArrow.hide()
            binding.ivBottomArrow.show()
            val set = ConstraintSet().apply {
                clone(binding.secondCard)
                // Bottom arrow: drop the start anchor and pin to the parent's end.
                clear(binding.ivBottomArrow.id, ConstraintSet.START)
                connect(
                    binding.ivBottomArrow.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                )
            }
            set.applyTo(binding.secondCard)
        }

        else -> {
            // Default case for when gravity is null or unrecognized.
            binding.ivTopArrow.hide()
            binding.ivBottomArrow.hide()
        }
    }
}

/** bindNudge in the form that callers use: NudgeBinder.bindNudge(binding, data). */
object NudgeBinder {
    fun bindNudge(binding: CardActionsBinding, data: NudgeModel) = app.nudge.bindNudge(binding, data)
}
