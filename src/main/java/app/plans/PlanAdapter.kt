/*
 * Shows payment plans as horizontally sized cards in a RecyclerView, where the constructor's tier
 * alone decides the card layout and width for every row. Tier 1 inflates the single-plan row at
 * nearly full screen width; any other tier inflates the plan row at half or about 1/2.4 of the
 * screen. Both view holders share the adapter's currentSelectedPlanId: binding highlights the
 * matching plan, and a tap stores the tapped id, rebinds every row and then reports the plan to
 * the listener. Helper details, price details, description and badge each show or hide their own
 * views.
 */
package app.plans

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlanRowBinding
import app.databinding.SinglePlanRowBinding
import app.share.hide
import app.share.show
import app.share.toPxFloat
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.PaymentPlansModel
import java.util.Currency
import listeners.PlanSelectionListener

/**
 * plans may be null, which the adapter treats as an empty list. currentSelectedPlanId is mutable
 * adapter state that both view holder classes read while binding and write on click.
 */
class PlanAdapter(
    val context: Context,
    val tier: Int,
    private val plans: List<PaymentPlansModel>?,
    var currentSelectedPlanId: String,
    val listener: PlanSelectionListener?,
    val extraPadding: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card width is the screen width minus 28 dp. For example, on a 1080 px screen where
     * dpToPx(28F) gives 84, the width is 996.
     */
    private val primaryWidth = CommonLib.getScreenWidthPixels(context) - CommonLib.dpToPx(28F).toInt()
    private val primaryHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
    /**
     * Integer division happens before the subtraction. With a 1080 px screen and 21 dp converting
     * to 63 px, the width is 540 - 63 = 477.
     */
    private val secondaryWidth = (CommonLib.getScreenWidthPixels(context) / 2) - CommonLib.dpToPx(21F).toInt()
    private val secondaryHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
    /**
     * The division by 2.4 is truncated to an Int before the margin is taken off. With the same
     * screen, 1080 / 2.4 = 450.0, which becomes 450, and 450 - 63 gives 387.
     */
    private val tertiaryWidth = ((CommonLib.getScreenWidthPixels(context) / 2.4).toInt()) - CommonLib.dpToPx(21F).toInt()
    private val tertiaryHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
    /**
     * Applied as the start margin only, on every card of every tier.
     */
    private val itemMargin = CommonLib.dpToPx(14F).toInt()

    override fun getItemCount(): Int {
        return plans?.size ?: 0
    }

    /**
     * The type depends only on tier, never on position, so all rows share one type. Tier 1 maps to
     * 1, tier 2 to 2, and any other value (0, negative or above 2) to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (tier) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            else -> {
                3
            }
        }
    }

    /**
     * The plans!! access runs only after getItemCount returned a nonzero size, which requires
     * plans to be non-null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val position = holder.adapterPosition
        val data = plans!![position]
        // Only the two holder classes are ever created, so any holder that isn't a
        // TopPlanViewHolder is a PlanItemViewHolder.
        when (holder) {
            is TopPlanViewHolder -> {
                holder.bind(data)
            }

            else -> {
                (holder as PlanItemViewHolder).bind(data)
            }
        }
    }

    /**
     * Each branch inflates with attachToParent false so the RecyclerView adds the view itself.
     * Each branch then gives the card a fixed width, wrap-content height and the start margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = SinglePlanRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                val lp = RecyclerView.LayoutParams(primaryWidth, primaryHeight)
                lp.setMargins(itemMargin, 0, 0, 0)
                binding.root.layoutParams = lp
                TopPlanViewHolder(binding)
            }

            2 -> {
                val binding = PlanRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                val lp = RecyclerView.LayoutParams(secondaryWidth, secondaryHeight)
                lp.setMargins(itemMargin, 0, 0, 0)
                binding.root.layoutParams = lp
                PlanItemViewHolder(binding)
            }

            else -> {
                val binding = PlanRowBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                val lp = RecyclerView.LayoutParams(tertiaryWidth, tertiaryHeight)
                lp.setMargins(itemMargin, 0, 0, 0)
                binding.root.layoutParams = lp
                PlanItemViewHolder(binding)
            }
        }
    }

    /**
     * The drawable family comes from isPremium (premium or VIP), and the style comes from tier:
     * boxed above 1, pocket at 1 or below. For example, tier 3 with isPremium false yields
     * ic_vip_boxed.
     */
    private fun resolveBadgeDrawable(isPremium: Boolean): Drawable? {
        return if (isPremium) {
            if (tier > 1) {
                ContextCompat.getDrawable(context, R.drawable.ic_premium_boxed)
            } else ContextCompat.getDrawable(
                context, R.drawable.ic_pocket_premium
            )
        } else {
            if (tier > 1) {
                ContextCompat.getDrawable(context, R.drawable.ic_vip_boxed)
            } else ContextCompat.getDrawable(context, R.drawable.ic_pocket_vip)
        }
    }

    /**
     * Binds the tier-1 single-plan card, in which the price goes into priceText.
     */
    inner class TopPlanViewHolder(private val binding: SinglePlanRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentPlansModel) {
            val helperDetailsList = data.helperDetail
            val priceDetails = data.planPriceDetails

            // Both branches assign a foreground because rows are recycled. Setting only the
            // selected case would leave a stale highlight on a reused view.
            if (currentSelectedPlanId == data.planId) {
                binding.rowLayout.foreground =
                    ContextCompat.getDrawable(context, R.drawable.selected_plan_foreground)
            } else {
                binding.rowLayout.foreground =
                    ContextCompat.getDrawable(context, R.drawable.non_selected_plan_foreground)
            }
            // The id is stored before notifyDataSetChanged so that the rebind of every visible row
            // sees the new selection and clears the old highlight. The listener is called last.
            binding.root.setOnClickListener { view ->
                currentSelectedPlanId = data.planId
                notifyDataSetChanged()
                listener?.onPlanSelected(data)
            }
            // When helperDetail is null, this block doesn't change the visibility of billDesc or
            // billDuration, so they keep whatever state the recycled view had.
            if (helperDetailsList != null) {
                if (helperDetailsList.isNotEmpty()) {
                    val first = helperDetailsList[0]
                    val value: String? = first.value
                    if (!TextUtils.isEmpty(value)) {
                        binding.billDesc.show()
                        binding.billDesc.text = value
                    } else {
                        binding.billDesc.hide()
                    }
                    // The second entry drives billDuration. With exactly one entry, billDuration
                    // is left as it was.
                    if (helperDetailsList.size > 1) {
                        val second = helperDetailsList[1]
                        val discount: String? = second.value
                        if (!TextUtils.isEmpty(discount)) {
                            binding.billDuration.show()
                            binding.billDuration.text = discount
                        } else {
                            binding.billDuration.hide()
                        }
                    }
                } else {
                    binding.billDesc.hide()
                    binding.billDuration.hide()

                    // Assigning the params back through the layoutParams setter makes the view
                    // request a new layout. Mutating the object alone wouldn't.
                    if (tier == 1) {
                        // Re-anchor the price block to the parent
                        (binding.priceLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }.also {
                            binding.priceLayout.layoutParams = it
                        }
                    }
                }
            }
            // When planPriceDetails is null, the price and title texts keep their previous values.
            if (priceDetails != null) {
                binding.priceText.text = priceDetails.value
                binding.titleText.text = priceDetails.duration
            }
            val description: String? = data.planDesc
            // Only the top padding changes, and start, end and bottom are re-read from the view.
            // The top is 24 dp when a description exists, otherwise 24 dp if extraPadding is set,
            // else 12 dp.
            if (!TextUtils.isEmpty(description)) {
                val extraPad = 24.toPxFloat()
                binding.rowLayout.setPaddingRelative(
                    binding.rowLayout.paddingStart,
                    extraPad.toInt(),
                    binding.rowLayout.paddingEnd,
                    binding.rowLayout.paddingBottom
                )
                binding.planDesc.show()
                binding.planDesc.text = description
            } else {
                if (extraPadding) {
                    val extraPad = 24.toPxFloat()
                    binding.rowLayout.setPaddingRelative(
                        binding.rowLayout.paddingStart,
                        extraPad.toInt(),
                        binding.rowLayout.paddingEnd,
                        binding.rowLayout.paddingBottom
                    )
                } else {
                    binding.rowLayout.setPaddingRelative(
                        binding.rowLayout.paddingStart,
                        12.toPxFloat().toInt(),
                        binding.rowLayout.paddingEnd,
                        binding.rowLayout.paddingBottom
                    )
                }

                binding.planDesc.hide()
            }
            // The badge image is chosen at bind time, so a recycled view always receives the
            // drawable for this row's isPremium.
            if (data.showBadge) {
                binding.planImage.show()
                binding.planImage.setImageDrawable(resolveBadgeDrawable(data.isPremium))
            } else {
                binding.planImage.hide()
            }
        }
    }

    /**
     * Binds the plan row used for every tier other than 1. It follows the same steps as the top
     * card but writes the price into subtitleText and also shows the price type.
     */
    inner class PlanItemViewHolder(private val binding: PlanRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentPlansModel) {
            val helperDetailsList = data.helperDetail
            val priceDetails = data.planPriceDetails

            // The foreground is reset on every bind so that recycled rows don't keep another
            // plan's selection state.
            if (currentSelectedPlanId == data.planId) {
                binding.planLayout.foreground =
                    ContextCompat.getDrawable(context, R.drawable.selected_plan_foreground)
            } else {
                binding.planLayout.foreground =
                    ContextCompat.getDrawable(context, R.drawable.non_selected_plan_foreground)
            }
            // Same order as the top card: store the id, rebind all rows, then notify the listener.
            binding.root.setOnClickListener { view ->
                currentSelectedPlanId = data.planId
                notifyDataSetChanged()
                listener?.onPlanSelected(data)
            }
            if (helperDetailsList != null) {
                if (helperDetailsList.isNotEmpty()) {
                    val first = helperDetailsList[0]
                    val value = first.value
                    if (!TextUtils.isEmpty(value)) {
                        binding.billDesc.show()
                        binding.billDesc.text = value
                    } else {
                        binding.billDesc.hide()
                    }
                    // billDuration is updated only when a second helper entry exists.
                    if (helperDetailsList.size > 1) {
                        val second = helperDetailsList[1]
                        val discount = second.value
                        if (!TextUtils.isEmpty(discount)) {
                            binding.billDuration.show()
                            binding.billDuration.text = discount
                        } else {
                            binding.billDuration.hide()
                        }
                    }
                } else {
                    binding.billDesc.hide()
                    binding.billDuration.hide()

                    // The params are written back so that the new parent anchors trigger a layout
                    // pass.
                    if (tier == 1) {
                        // Re-anchor the price block to the parent
                        (binding.priceLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }.also {
                            binding.priceLayout.layoutParams = it
                        }
                    }
                }
            }
            if (priceDetails != null) {
                binding.subtitleText.text = priceDetails.value
                binding.titleText.text = priceDetails.duration

                // planValidity is updated only inside the non-null priceDetails branch. A null
                // priceDetails leaves its visibility unchanged.
                if (!TextUtils.isEmpty(priceDetails.type)) {
                    binding.planValidity.show()
                    binding.planValidity.text = priceDetails.type
                } else {
                    binding.planValidity.hide()
                }
            }
            val description: String? = data.planDesc
            // The top padding follows the same 24/24/12 dp rule as the top card, applied to
            // planLayout.
            if (!TextUtils.isEmpty(description)) {
                val extraPad = 24.toPxFloat()
                binding.planLayout.setPaddingRelative(
                    binding.planLayout.paddingStart,
                    extraPad.toInt(),
                    binding.planLayout.paddingEnd,
                    binding.planLayout.paddingBottom
                )
                binding.planDesc.show()
                binding.planDesc.text = description
            } else {
                if (extraPadding) {
                    val extraPad = 24.toPxFloat()
                    binding.planLayout.setPaddingRelative(
                        binding.planLayout.paddingStart,
                        extraPad.toInt(),
                        binding.planLayout.paddingEnd,
                        binding.planLayout.paddingBottom
                    )
                } else {
                    binding.planLayout.setPaddingRelative(
                        binding.planLayout.paddingStart,
                        12.toPxFloat().toInt(),
                        binding.planLayout.paddingEnd,
                        binding.planLayout.paddingBottom
                    )
                }

                binding.planDesc.hide()
            }
            // Hiding the image when showBadge is false clears any badge left over from a reused
            // view.
            if (data.showBadge) {
                binding.planImage.show()
                binding.planImage.setImageDrawable(resolveBadgeDrawable(data.isPremium))
            } else {
                binding.planImage.hide()
            }
        }
    }

    companion object {
        /**
         * Returns an empty string for a null code. Currency.getInstance throws
         * IllegalArgumentException for a code that isn't a valid ISO 4217 code, and the symbol
         * depends on the default locale. A symbol longer than one character gets a trailing space,
         * so "CHF" becomes "CHF " while "$" stays "$".
         */
        fun getCurrencySymbol(currencyCode: String?): String {
            if (currencyCode == null) {
                return ""
            }
            val currency = Currency.getInstance(currencyCode)
            val symbol = currency.symbol ?: return ""
            return if (symbol.length > 1) "$symbol " else symbol
        }
    }
}
