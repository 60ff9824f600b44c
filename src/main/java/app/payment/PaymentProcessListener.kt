/*
 * Callbacks from the checkout's payment options, one for each kind of option. Most pass the
 * preferred gateway; UPI options also pass a VPA or an app package, and two pass a product id that
 * may be null.
 */
package app.payment

/**
 * What each payment option view of the checkout screen reports back when the user picks it.
 */
interface PaymentProcessListener {
    fun onWalletSelected(preferredGateway: String)

    fun onCodSelected()

    fun onPaytmSelected()

    fun onUpiCollectSelected(vpaId: String, preferredGateway: String)

    fun onUpiAppSelected(packageName: String, isDirect: Boolean, preferredGateway: String)

    fun onGooglePlaySelected(productId: String?)

    fun onPaypalSelected(productId: String?)

    fun onNetBankingSelected(channelCode: String, preferredGateway: String)
}
