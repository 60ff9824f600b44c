package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import com.prinelix.novel.app.models.Data

/**
 * Both fields are nullable; googlePlayProductId may be absent from the response.
 */
data class CheckoutOptionGooglePlayModel(
        @JsonKeyName("g_play_prod")
        val googlePlayProductId: String?,
        @JsonKeyName("option_detail")
        val optionDetail: CheckoutBillingMethodDetails?
): Data()
