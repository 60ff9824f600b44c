/*
 * Event data for a sheet showing a title, button label, balance and total coins.
 */
package com.prinelix.novel.model.events

data class OpenOfferWallCoinsRewardedSheet(
    val title: String,
    val coinBalance: Int,
    val ctaLabel: String,
    val totalCoinsRewarded: Int
)
