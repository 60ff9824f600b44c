/*
 * Two callbacks with no arguments; the only data passed is which of them is called.
 */
package callbacks

/** Told how a share (or the step it stands for) ended. */
interface PaymentCallback {
    fun onSuccess()

    fun onFailure()
}
