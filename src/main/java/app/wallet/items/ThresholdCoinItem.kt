/*
 * Binds one selectable ThresholdCoin option row, showing or hiding the offer and discount texts
 * depending on whether they are present, and reporting taps with the row position to a
 * StatusListener. The strike-through style for the original cost is set once when the binding is
 * created, so bindContent only swaps texts and visibility.
 */
package app.wallet.items

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.ItemCoinUnlockBinding
import app.listener.StatusListener
import app.share.hide
import app.share.show
import com.prinelix.novel.model.BaseAdapterViewType
import com.prinelix.novel.model.ThresholdCoin

class ThresholdCoinItem(private val listener: StatusListener): BaseBindingAdapter() {

    override fun bindItem(
        binding: ViewDataBinding,
        type: BaseAdapterViewType,
        position: Int
    ) {
        bindContent(binding as ItemCoinUnlockBinding, type as ThresholdCoin, position)
    }

    override fun getItemLayoutId(): Int = 9

    fun bindContent(binding: ItemCoinUnlockBinding, data: ThresholdCoin, position: Int) {
        binding.bonusText.text = data.episodesOfferedDisplayMessage
        binding.selectRadio.isChecked = data.isSelected
        // Each branch sets visibility explicitly, so a recycled row never keeps the offer label of
        // a previous item. A null string and an empty string both hide it.
        if (data.discountAvailedDisplayInfo.isNullOrEmpty())
            binding.tvOffer.hide()
        else
            binding.tvOffer.also {
                it.show()
                it.text = data.discountAvailedDisplayInfo
            }

        // With no discount, the title shows the original cost and the strike view is hidden. With
        // a discount, for example discounted "8 coins" and original "10 coins", the title reads "8
        // coins" and the struck view shows "10 coins".
        if (data.discountedEpsCostDisplayInfo.isNullOrEmpty()) {
            binding.tvStrikeCoin.hide()
            binding.titleText.text = data.originalEpsCostDisplayInfo
        }
        else {
            binding.tvStrikeCoin.also { it.show() }
            binding.titleText.text = data.discountedEpsCostDisplayInfo
            binding.tvStrikeCoin.also {
                it.text = data.originalEpsCostDisplayInfo
            }
        }

        // Both views need the listener because the radio button handles its own clicks. The
        // position reported is the one captured when the row was bound.
        binding.root.setOnClickListener { listener.onStatusChanged(position) }
        binding.selectRadio.setOnClickListener { listener.onStatusChanged(position) }
    }

    override fun createBinding(parent: ViewGroup): ItemCoinUnlockBinding {
        // The "or" adds the strike-through flag while keeping any paint flags already set on the
        // view.
        return ItemCoinUnlockBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also { it.tvStrikeCoin.paintFlags = it.tvStrikeCoin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }
}
