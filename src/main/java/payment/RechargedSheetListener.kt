/*
 * A single-method callback, so Kotlin and Java callers can pass a lambda.
 */
package payment

/**
 * Told, when a payment's result sheet closes, whether the coins were added.
 */
fun interface RechargedSheetListener {
    fun onRecharged(isSuccess: Boolean)
}
