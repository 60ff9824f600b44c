/*
 * Binds one WalletPlan subscription row: an icon loaded by Glide from the plan's image URL, a
 * price line that strikes through the original value and makes both prices bold, and a tap that
 * hands the plan to the listener.
 */
package app.wallet.items

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemCoinSubscriptionPurchaseBinding
import app.listener.WalletListener
import com.bumptech.glide.Glide
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.WalletPlan

class WalletPlanItem(private val listener: WalletListener?): BaseBindingAdapter() {

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int
    ) {
        bindContent(binding as ItemCoinSubscriptionPurchaseBinding, type as WalletPlan, position)
    }

    override fun getItemLayoutId(): Int = 4

    fun bindContent(binding: ItemCoinSubscriptionPurchaseBinding, data: WalletPlan, pos: Int) {
        Glide.with(binding.coinIcon).load(data.imageUrl).into(binding.coinIcon)
        binding.titleText.text = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // start and end are both read while the builder is still empty, so both are 0. With
            // originalValue "199" and amountChargeable "99", the text becomes "199   99  /month",
            // struck through over 0–3 and bold over 0–8, with "  /month" left plain.
            val start = length
            val strikethroughSpan = StrikethroughSpan()
            val end = length
            append(data.helpers.originalValue)
            // The span is set before the spaces are appended because its exclusive end keeps text
            // appended later outside the strike-through. The bold span relies on the same rule to
            // leave "/month" plain.
            setSpan(strikethroughSpan, end, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("   ")
            append(data.helpers.amountChargeable)
            setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("  /month")
        }.let { SpannedString(it) }
        // A null listener makes the tap a no-op.
        binding.root.setOnClickListener { listener?.onPlanSelected(data) }
    }

    override fun createBinding(parent: ViewGroup): ItemCoinSubscriptionPurchaseBinding {
        return ItemCoinSubscriptionPurchaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
