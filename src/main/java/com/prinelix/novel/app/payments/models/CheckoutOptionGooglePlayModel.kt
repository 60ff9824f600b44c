/*
 * Data subtype that pairs a product id read from the g_play_prod key with nested billing method
 * details, so it fits the Data bound of BaseCheckoutOptionModel's payload.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

data class CheckoutOptionGooglePlayModel(
        @SerializedName("g_play_prod")
        val googlePlayProductId: String?,
        @SerializedName("option_detail")
        val optionDetail: CheckoutBillingMethodDetails?
): Data()
