/*
 * Declares two parcelable wallet history tabs, each with a display title and a page count: one for
 * coins added, zero for coins spent.
 */
package com.prinelix.novel.app.ui.compose.screens.features.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WalletTransactionTab(
    val title: String,
    val pageCount: Int,
) : Parcelable {
    @Parcelize
    data object CoinsAdded : WalletTransactionTab("Coins Added", 1)

    @Parcelize
    data object CoinsSpent : WalletTransactionTab("Coins Spent", 0)

}
