package com.prinelix.novel.app.payment.model

/**
 * What the payment status sheet shows: the heading, the sub-heading, the button's text and colour
 * (a colour string) and the status, null when the server sent none that is known.
 */
data class PaymentUiState(
    val mediaUrl: String,
    val heading: String,
    val subHeading: String?,
    val ctaText: String,
    val ctaColor: String,
    val status: PaymentStatus?
) {
    fun isSuccess() = status == PaymentStatus.TXN_SUCCESS

    fun isFailed() = status == PaymentStatus.TXN_FAILED
}
