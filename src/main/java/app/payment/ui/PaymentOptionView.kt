/*
 * Shows one PayPal option row with a hidden loader below it, in a vertical LinearLayout. setOption
 * captures the option string in the row's click handler, and a tap passes it to the listener's
 * onPaypalSelected; the fragment then calls showLoader and hideLoader as its token request
 * proceeds.
 */
package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.CheckoutOptionPaypalBinding
import app.payment.PaymentProcessListener
import com.prinelix.novel.R

class PaymentOptionView(context: Context, val paymentProcessListener: PaymentProcessListener?) : LinearLayout(context) {

    private var loader: View? = null

    init {
        orientation = VERTICAL
    }

    fun setOption(option: String) {
        onReset()
        addOption(option)
    }

    fun onReset() {}

    private fun addOption(option: String) {
        val optionBinding = CheckoutOptionPaypalBinding.inflate(LayoutInflater.from(context))
        optionBinding.paypalContainer.setOnClickListener { v -> notifyOptionSelected(option, v) }
        addView(optionBinding.root)
        addLoader()
    }

    private fun addLoader() {
        // Inflated without a parent and kept hidden until showLoader.
        loader = LayoutInflater.from(context).inflate(R.layout.just_a_loader, null)
        loader?.visibility = GONE
        addView(loader)
    }

    fun showLoader() {
        loader?.visibility = VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = GONE
    }

    private fun notifyOptionSelected(option: String, view: View) {
        paymentProcessListener?.onPaypalSelected(option)
    }
}
