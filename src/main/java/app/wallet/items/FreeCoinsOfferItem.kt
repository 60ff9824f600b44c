/*
 * Renders a fixed free-coins offer row in a wallet list, building its text from three separately
 * coloured pieces and forwarding a tap on the row to the listener. bindItem casts the generic
 * binding and item to their concrete types, so the base adapter must pair this item with an
 * ItemMyWalletBalanceBinding and a WalletMoney entry, or a ClassCastException follows.
 */
package app.wallet.items

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemMyWalletBalanceBinding
import app.listener.WalletListener
import com.prinelix.novel.R
import com.prinelix.novel.app.wallet.model.WalletMoney
import com.prinelix.novel.model.BaseAdapterViewType

class FreeCoinsOfferItem(private val listener: WalletListener?): BaseBindingAdapter() {

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int
    ) {
        bindContent(binding as ItemMyWalletBalanceBinding, type as WalletMoney, position)
    }

    override fun getItemLayoutId(): Int = 5

    fun bindContent(binding: ItemMyWalletBalanceBinding, data: WalletMoney, position: Int) {
        val builder = SpannableString("FREE! ")
        // Each span covers its whole piece, from 0 to length, and is exclusive at both ends so it
        // does not spread to text appended afterwards. Here "FREE! " and the closing phrase use
        // text_dark700, and "10 Coins " uses corn500.
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(binding.balanceValue.context, R.color.text_dark700)
            ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Assigning the text, rather than appending it, first clears whatever a recycled row
        // showed; the two appends below then build on it.
        binding.balanceValue.text = builder

        val secondBuilder = SpannableString("10 Coins ")

        secondBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(binding.balanceValue.context, R.color.corn500)
            ), 0, secondBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.balanceValue.append(secondBuilder)

        val thirdBuilder = SpannableString("For the First Log In")
        thirdBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.balanceValue.context,
                    R.color.text_dark700
                )
            ), 0, thirdBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.balanceValue.append(thirdBuilder)

    }

    override fun createBinding(parent: ViewGroup): ItemMyWalletBalanceBinding {
        val binding = ItemMyWalletBalanceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Registered once for each created binding. With a null listener, the tap does nothing.
        binding.root.setOnClickListener { listener?.onDismiss2() }
        return binding
    }

}
