/*
 * Builds a vertical list holding a "Wallet" header, one wallet row and a hidden loader. The
 * LayoutTransition animates children appearing and disappearing, so toggling the loader animates
 * instead of jumping. Tapping the row calls the listener's onPaytmSelected.
 */
package app.payment.ui

import android.animation.LayoutTransition
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.CheckoutOptionsHeaderBinding
import app.databinding.PspAppItemRowBinding
import app.payment.PaymentProcessListener
import com.prinelix.novel.R

class PaymentMethodsLayout(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
    }

    fun addWalletOption() {
        val binding: CheckoutOptionsHeaderBinding =
            CheckoutOptionsHeaderBinding.inflate(LayoutInflater.from(context))
        binding.headerText.text = "Wallet"
        addView(binding.root)
    }

    fun showOptions(paymentProcessListener: PaymentProcessListener, preferredGateway: String) {
        addWalletOption()
        addPaytmOption(paymentProcessListener)
        addLoader()
    }

    /**
     * The row is built from the same PspAppItemRowBinding layout as the store option, so both
     * lists look alike apart from icon and title.
     */
    private fun addPaytmOption(paymentProcessListener: PaymentProcessListener) {
        val binding: PspAppItemRowBinding =
            PspAppItemRowBinding.inflate(LayoutInflater.from(context))
        binding.avatar.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.paytm_color_round
            )
        )
        binding.title.text = "Paytm"
        binding.root.setOnClickListener { v: View ->
            onPaytmClicked(
                paymentProcessListener,
                v
            )
        }
        addView(binding.root)
    }

    /**
     * No selection flag guards this handler, so every tap reaches the listener, including rapid
     * repeated taps.
     */
    private fun onPaytmClicked(
        paymentProcessListener: PaymentProcessListener,
        v: View
    ) {
        paymentProcessListener.onPaytmSelected()
    }

    private var loader: View? = null
    /**
     * Until showOptions runs, loader stays null and the safe calls in showLoader and hideLoader do
     * nothing.
     */
    private fun addLoader() {
        val loader = LayoutInflater.from(context).inflate(
            R.layout.just_a_loader,
            null
        )
        this.loader = loader
        loader?.visibility = View.GONE
        addView(this.loader)
    }

    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }
}
