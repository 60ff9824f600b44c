/*
 * Vertical, centred LinearLayout that inflates the privacy policy option layout into itself and
 * gives its text LinkMovementMethod, so links in that text respond to taps.
 */
package app.payment.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.PrivacyPolicyOptionBinding

class LinkTextView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun addLinkText() {
        val linkBinding = PrivacyPolicyOptionBinding.inflate(LayoutInflater.from(context))
        linkBinding.privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        addView(linkBinding.root)
    }
}
