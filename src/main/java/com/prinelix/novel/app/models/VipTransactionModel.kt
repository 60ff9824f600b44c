/*
 * Immutable record of a transaction, with nullable title and currency.
 */
package com.prinelix.novel.app.models

data class VipTransactionModel(
    val title: String?,
    val time: String,
    val isFree: Boolean,
    val amount: String,
    val currency: String?
)
