/*
 * Picks the first checkout option of type "gp" and returns its Google Play product ID, or null
 * when none matches or its data has another type.
 */
@file:JvmName("GoogleBillingClientBuilderKt")

package com.prinelix.novel.app.common.payment

import com.prinelix.novel.app.payments.models.CheckoutOptionGooglePlayModel
import com.prinelix.novel.app.payments.models.PaymentWidgetsWrapperModel

fun getGooglePaymentPlayProductId(response: PaymentWidgetsWrapperModel): String? {
    val planModel = response.checkoutOptions.firstOrNull { it.type == "gp" }
    return (planModel?.data as? CheckoutOptionGooglePlayModel)?.googlePlayProductId
}
