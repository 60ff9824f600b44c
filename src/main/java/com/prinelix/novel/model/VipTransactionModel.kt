/*
 * Holds one transaction's display fields, where title and currency may be null.
 */
package com.prinelix.novel.model

data class VipTransactionModel(
    val title: String?,
    val time: String,
    val isFree: Boolean,
    val amount: String,
    val currency: String?
)
