/*
 * Shows centred footer-style text rows stacked vertically. Each addMessage call appends a new row,
 * and a null message leaves that row with its layout's default text.
 */
package app.payment.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.CheckoutOptionFooterBinding

class SimpleMessageView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    
    fun addMessage(message: String?) {
        val messageBinding = app.databinding.CheckoutOptionFooterBinding.inflate(LayoutInflater.from(context))
        message?.let { messageBinding.footerTextTv.text = it }
        addView(messageBinding.root)
    }
}
