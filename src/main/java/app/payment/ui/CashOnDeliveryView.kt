/*
 * Builds a vertical list with one "Cash on Delivery" heading row and one tappable option row.
 * showOptions adds the heading first and the option second, and a tap on the option goes straight
 * to the listener's onCodSelected.
 */
package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.CheckoutOptionsHeaderBinding
import app.databinding.PspAppItemRowBinding
import app.payment.PaymentProcessListener
import com.prinelix.novel.R

class CashOnDeliveryView(context: Context) : LinearLayout(context) {

    companion object {}

    init {
        orientation = LinearLayout.VERTICAL
    }
    
    /**
     * Each call appends another heading and option, so calling it twice on the same view shows the
     * pair twice.
     */
    fun showOptions(listener: PaymentProcessListener) {
        addHeader()
        addCodOption(listener)
    }
    
    fun addHeader() {
        val headerBinding = CheckoutOptionsHeaderBinding.inflate(LayoutInflater.from(context))
        headerBinding.headerText.text = "Cash on Delivery"
        addView(headerBinding.root)
    }
    
    private fun addCodOption(listener: PaymentProcessListener) {
        val optionBinding = PspAppItemRowBinding.inflate(LayoutInflater.from(context))
        optionBinding.avatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_rupee))
        optionBinding.title.text = "Cash on Delivery - Pay at your Home"
        // The click closure keeps the listener for as long as the row exists.
        optionBinding.root.setOnClickListener {
            onCodClicked(listener)
        }
        addView(optionBinding.root)
    }
    
    private fun onCodClicked(listener: PaymentProcessListener) {
        listener.onCodSelected()
    }
}
