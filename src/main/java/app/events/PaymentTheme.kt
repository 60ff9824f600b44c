/*
 * Only message takes part in equals; the flag set by withFlag does not.
 */
package app.events

data class PaymentTheme(val message: String? = null) {
    var flag: Boolean = false

    fun withFlag(flag: Boolean) = apply { this.flag = flag }
}
