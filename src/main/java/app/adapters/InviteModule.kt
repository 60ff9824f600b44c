/*
 * Renders one purchasable coin plan row. It tidies the price strings, paints the plan background,
 * and builds the price button and coin count as styled text. It also shows or hides the bonus and
 * offer labels using optional color strings. bindItem casts the generic binding and item before
 * bindWalletPlan does all the work. Taps on the row or on the price button both send the plan to
 * the optional WalletListener.
 */
package app.adapters

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemStorePlanBinding
import app.listener.WalletListener
import app.nudge.ViewUtils
import app.share.dimenToPx
import app.share.hide
import app.share.show
import com.prinelix.novel.R
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.WalletPlan

/**
 *@Description : SKU Plan Adapter
 */

class InviteModule(
    private val listener: WalletListener?,
) : BaseBindingAdapter() {

    override fun getItemLayoutId(): Int {
        return 3
    }

    override fun createBinding(parent: ViewGroup): ItemStorePlanBinding {
        val binding = ItemStorePlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return binding
    }

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int,
    ) {
        bindWalletPlan(
            binding as ItemStorePlanBinding,
            type as WalletPlan,
            position,
        )
    }

    fun bindWalletPlan(binding: ItemStorePlanBinding, data: WalletPlan, position: Int) {
        // replace removes every occurrence of ".0", so "99.0" becomes "99"; the two cleaned
        // strings are compared below to decide whether a discount is shown.
        val originalValue =
            data.helpers.originalValue.replace(".0", "").trim().toString()
        val amountChargeable =
            data.helpers.amountChargeable.replace(".0", "").trim().toString()
        // The gradient needs both ends, so if either color string is null or empty the row falls
        // back to a solid theme color.
        if (data.helpers.planBackground?.startColor.isNullOrEmpty()
                .not() && data.helpers.planBackground?.endColor.isNullOrEmpty().not()
        ) {
            binding.planLayout.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // parseColorSafely receives nullable strings, but the guard above ensures both are
                // non-empty on this path.
                colors = intArrayOf(
                    ViewUtils.parseColorSafely(data.helpers.planBackground?.startColor),
                    ViewUtils.parseColorSafely(data.helpers.planBackground?.endColor)
                )
            }
        } else {
            binding.planLayout.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.light_dark5
                )
            )
        }
        binding.button.apply {
            text = buildSpannedString {
                // Equal strings mean there is no discount, so only the chargeable price is shown,
                // in bold. Otherwise the original price is struck through and greyed, then
                // followed by a space and the bold chargeable price; for example, original 199 and
                // chargeable 149 give a struck 199 followed by a bold 149.
                if (originalValue == amountChargeable) {
                    bold {
                        append(amountChargeable)
                    }
                } else {
                    inSpans(StrikethroughSpan()) {
                        inSpans(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.text_dark700
                                )
                            )
                        ) {
                            append(
                                originalValue
                            )
                        }
                    }
                    bold {
                        append(" ")
                        append(
                            amountChargeable
                        )
                    }
                }
            }
            // The button is made wider when two prices are shown, leaving room for the struck
            // original beside the chargeable price.
            updateLayoutParams {
                width = if (originalValue != amountChargeable) {
                    100.dimenToPx()
                } else {
                    80.dimenToPx()
                }
            }
        }
        // The coin count is bold and darker, followed by a lighter " Coins" suffix, so 500 renders
        // as "500 Coins".
        binding.durationText.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_dark700
                    )
                )
            ) {
                bold {
                    append(data.coinsOffered.toString())
                }
            }
            inSpans(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_dark300
                    )
                )
            ) {
                append(" Coins")
            }
        }
        // The bonus label appears only when text is present; its color comes from bonusTextColor
        // when given, otherwise from a default theme color.
        if (data.helpers.bonusText.isNullOrEmpty().not()) {
            binding.tvBonus.show()
            binding.tvBonus.text = data.helpers.bonusText
            if (data.helpers.bonusTextColor.isNullOrEmpty().not()) {
                binding.tvBonus.setTextColor(ViewUtils.parseColorSafely(data.helpers.bonusTextColor))
            } else {
                binding.tvBonus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.sand_300
                    )
                )
            }
        } else {
            binding.tvBonus.hide()
        }
        if (data.helpers.offerText.isNullOrEmpty().not()) {
            binding.tvSpecialOffer.show()
            binding.tvSpecialOffer.text = data.helpers.offerText
            if (data.helpers.offerTextColor.isNullOrEmpty().not()) {
                binding.tvSpecialOffer.setTextColor(ViewUtils.parseColorSafely(data.helpers.offerTextColor))
            } else {
                binding.tvSpecialOffer.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.sand_300
                    )
                )
            }
            // A custom color tints the existing label background with SRC_ATOP, which keeps the
            // drawable's shape. API 29 and above use BlendModeColorFilter, and older versions use
            // the PorterDuff overload.
            if (data.helpers.offerTextBgColor.isNullOrEmpty().not()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.tvSpecialOffer.background.colorFilter =
                        BlendModeColorFilter(
                            ViewUtils.parseColorSafely(data.helpers.offerTextBgColor),
                            BlendMode.SRC_ATOP
                        )
                } else {
                    binding.tvSpecialOffer.background.setColorFilter(
                        ViewUtils.parseColorSafely(data.helpers.offerTextBgColor),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            } else {
                // Without a custom color the default drawable is set again, replacing any tinted
                // background left on this view from an earlier bind.
                binding.tvSpecialOffer.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_special_offer_for_you
                )
            }
        } else {
            binding.tvSpecialOffer.hide()
        }
        // The row and the button report the same plan, so either tap selects it.
        binding.root.setOnClickListener {
            listener?.onPlanSelected(data)
        }
        binding.button.setOnClickListener {
            listener?.onPlanSelected(data)
        }
    }
}
