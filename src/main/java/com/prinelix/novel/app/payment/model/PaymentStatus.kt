package com.prinelix.novel.app.payment.model

/** A payment's outcome as the server reports it. */
enum class PaymentStatus {
    TXN_SUCCESS,
    TXN_PENDING,
    TXN_FAILED
}
