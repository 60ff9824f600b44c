/*
 * Pairs a reader screen's optional gift eligibility model with its invite template item; either
 * may be null.
 */
package com.prinelix.novel.app.wallet.model

import com.prinelix.novel.app.gallelio.ui.base.BingersInviteTemplateResponse

data class ReaderScreenExtras(
    val giftEligibleModel: GiftEligibleModel?,
    val bingersTemplate: BingersInviteTemplateResponse.BingersInviteTemplateResponseItem?
)
