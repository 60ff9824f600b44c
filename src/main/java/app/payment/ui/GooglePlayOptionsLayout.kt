/*
 * Builds a vertical list holding, in order, an "Other" header, a Google Play row and a hidden
 * loader, all added when showOptions runs. A tap on the row forwards userId to the listener's
 * onGooglePlaySelected. The selectable flag then blocks further taps until enableSelection is
 * called. showLoader and hideLoader toggle the loader that was added last.
 */
package app.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.CheckoutOptionsHeaderBinding
import app.databinding.PspAppItemRowBinding
import app.payment.PaymentProcessListener
import com.prinelix.novel.R

class GooglePlayOptionsLayout(context: Context) : LinearLayout(context) {
    // Lets only one click start a purchase until selection is enabled again.
    private var selectable: Boolean
    init {
        orientation = VERTICAL
        selectable = true
    }

    /**
     * Appends views without removing existing children, so loader always refers to the most
     * recently added loader view.
     */
    fun showOptions(
        paymentProcessListener: PaymentProcessListener,
        userId: String?
    ) {
        addOtherOption()
        addGooglePlayOption(paymentProcessListener, userId)
        addLoader()
    }

    fun addOtherOption() {
        val binding: CheckoutOptionsHeaderBinding =
            CheckoutOptionsHeaderBinding.inflate(LayoutInflater.from(context))
        binding.headerText.text = "Other"
        addView(binding.root)
    }

    private fun addGooglePlayOption(
        paymentProcessListener: PaymentProcessListener,
        userId: String?
    ) {
        val binding: PspAppItemRowBinding =
            PspAppItemRowBinding.inflate(LayoutInflater.from(context))
        binding.avatar.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.payment_option_google_play
            )
        )
        binding.title.text = "Google Play"
        binding.root.setOnClickListener { v: View ->
            onGooglePlayClicked(
                this,
                paymentProcessListener,
                userId,
                v
            )
        }
        addView(binding.root)
    }

    fun enableSelection() {
        selectable = true
    }

    /**
     * The flag is cleared after every tap, not just after a forwarded one. Example: click, click,
     * enableSelection, click reaches the listener twice, because the second click finds selectable
     * false and is dropped.
     */
    private fun onGooglePlayClicked(
        googlePlayOptionsLayout: GooglePlayOptionsLayout,
        paymentProcessListener: PaymentProcessListener,
        userId: String?,
        v: View
    ) {
        if (googlePlayOptionsLayout.selectable) {
            paymentProcessListener.onGooglePlaySelected(userId)
        }
        googlePlayOptionsLayout.selectable = false
    }

    private var loader: View? = null
    /**
     * The loader is inflated with a null parent, so addView gives it the LinearLayout's default
     * layout params. It starts GONE so it takes no space until showLoader is called.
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

    /**
     * Before showOptions has run, loader is null and this call and hideLoader do nothing.
     */
    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }
}
