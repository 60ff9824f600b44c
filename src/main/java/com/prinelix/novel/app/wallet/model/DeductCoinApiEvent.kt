/*
 * Carries whether a coin deduction succeeded and, optionally, a book id to unlock.
 */
package com.prinelix.novel.app.wallet.model

data class DeductCoinApiEvent(
    val success: Boolean,
    val bookIdToUnlock: String? = null
)
