/*
 * Builds the UPI section inside a vertical LinearLayout. Each addOption call appends a header,
 * then one row per installed package from appList in list order, then the collect row, so calling
 * it twice adds the whole section twice. Taps go to the PaymentProcessListener with the isDirect
 * and preferredGateway values given to that call.
 */
package app.payment.ui

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.CheckoutOptionsHeaderBinding
import app.databinding.CheckoutUpiCollectBinding
import app.databinding.PaymentNetbankingRowBinding
import app.payment.PaymentProcessListener

/**
 * The UPI option of the checkout: one row for each of the server's UPI apps that is installed
 * here (paid through the app), then the collect row, where a UPI id is typed and paid to.
 */
class UpiAppsView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun addOption(
        appList: List<String>,
        paymentProcessListener: PaymentProcessListener,
        isDirect: Boolean,
        preferredGateway: String
    ) {
        val header = CheckoutOptionsHeaderBinding.inflate(LayoutInflater.from(context))
        header.headerText.text = "UPI"
        addView(header.root)

        val packageManager = context.packageManager
        appList.forEach { packageName ->
            // An app that is not installed can't take the payment, so it gets no row.
            val appInfo = try {
                // Flag 0 asks for no extra metadata; the returned ApplicationInfo supplies the
                // row's icon and label.
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return@forEach
            }
            // Inflated against this layout with attach set to false, so its layout params fit
            // here, and then added explicitly.
            val row = PaymentNetbankingRowBinding.inflate(LayoutInflater.from(context), this, false)
            row.bankLogo.setImageDrawable(packageManager.getApplicationIcon(appInfo))
            row.bankName.text = packageManager.getApplicationLabel(appInfo)
            row.root.setOnClickListener {
                paymentProcessListener.onUpiAppSelected(packageName, isDirect, preferredGateway)
            }
            addView(row.root)
        }

        val collect = CheckoutUpiCollectBinding.inflate(LayoutInflater.from(context))
        collect.upiCollectToggleView.setOnClickListener {
            // The expanded part's own visibility is the toggle state: if it is visible the tap
            // closes it, otherwise it opens. The arrow turns to 180 degrees while open.
            val expand = collect.upiCollectExpandedView.visibility != View.VISIBLE
            collect.upiCollectExpandedView.visibility = if (expand) View.VISIBLE else View.GONE
            collect.expandStateIv.rotation = if (expand) 180f else 0f
        }
        collect.upiCollectPayNowBtn.setOnClickListener {
            // Null text, an empty field or whitespace only sets an error on the field and sends
            // nothing.
            val vpaId = collect.vpaIdEdt.text?.toString()?.trim().orEmpty()
            if (vpaId.isEmpty()) {
                collect.vpaIdEdt.error = "Enter your UPI id"
                return@setOnClickListener
            }
            paymentProcessListener.onUpiCollectSelected(vpaId, preferredGateway)
        }
        addView(collect.root)
    }
}
