/*
 * Binds a wallet balance row. It sets a checkbox from the item's checked flag and enables it only
 * for amounts of 9 or more. It also shows the balance, the wallet icon and the optional info text
 * and nudge. A row click reports the opposite of the checkbox's current state, together with the
 * amount, to the listener's onProgress. When enhanced checkout is on and the launch config names
 * an enhanced or single-page flow, the balance text's compound drawables are removed.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingAdapter
import com.prinelix.novel.app.AnalyticsConfig
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.wallet.model.WalletMoney
import com.prinelix.novel.model.NudgeModel
import com.prinelix.novel.resources.R
import app.databinding.ItemWalletMoneyBinding
import org.greenrobot.eventbus.EventBus
import app.events.CheckoutEvent
import app.listener.WalletListener
import app.nudge.NudgeBinder
import app.share.hide
import app.share.setTextIf
import app.share.show
import app.share.ImageLoader
import androidx.databinding.ViewDataBinding
import com.prinelix.novel.model.BaseAdapterViewType

class WalletMoneyDelegate(
    private val listener: WalletListener?,
    private val enhancedCheckout: Boolean?
) : BaseBindingAdapter() {

    override fun getItemLayoutId(): Int {
        return 20
    }

    override fun bindItem(viewBinding: ViewDataBinding, item: BaseAdapterViewType, position: Int) {
        val binding = viewBinding as ItemWalletMoneyBinding
        val data = item as WalletMoney
        data.apply {
            binding.selectCheckBox.isChecked = checked
            // An amount of 8 leaves the checkbox disabled, while 9 enables it.
            binding.selectCheckBox.isEnabled = amount >= 9
            binding.detailText.text = balance
            ImageLoader.loadWithPlaceholder(binding.root.context, binding.ivWallet, walletIcon, binding.root.context.getDrawable(R.drawable.wallet_color))
            binding.bindNudge(nudge)
            binding.textViewInfo.setTextIf(text = infoText ?: "") { !infoText.isNullOrEmpty() }
            binding.root.setOnClickListener {
                // Sends the requested new state; the checkbox itself is not toggled here.
                listener?.onProgress(!binding.selectCheckBox.isChecked, amount)
            }
            if (enhancedCheckout == true) {
                val checkoutFlow = AnalyticsConfig.launchConfig?.checkoutFlow
                if (checkoutFlow == "ENHANCED" || checkoutFlow =="SINGLE_PAGE") {
                    // Clears the drawables on all four sides of the balance text.
                    binding.detailText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * With a nudge, shows and binds it and calls the listener's onCancel on every bind; without
     * one, hides the nudge area.
     */
    private fun ItemWalletMoneyBinding.bindNudge(nudgeData: NudgeModel?) {
        if (nudgeData != null) {
            extraLayout.root.show()
            NudgeBinder.bindNudge(
                extraLayout,
                nudgeData
            )
            extraLayout.btn.setOnClickListener {
                // A non-empty cta posts a CheckoutEvent on the default EventBus and passes
                // ctaText, when present, to the listener's onError.
                if (!nudgeData.cta.isNullOrEmpty()) {
                    EventBus.getDefault().post(CheckoutEvent(nudgeData.cta))
                    nudgeData.ctaText?.let { listener?.onError(it) }
                }
                // Runs on every button tap, with or without a cta, recording the tap time before
                // hiding the nudge.
                CommonLib.setLastShownTimeMyStoreNudge(System.currentTimeMillis())
                extraLayout.root.hide()
            }
            listener?.onCancel()
        } else {
            extraLayout.root.hide()
        }
    }

    override fun createBinding(parent: ViewGroup): ItemWalletMoneyBinding {
        return ItemWalletMoneyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
