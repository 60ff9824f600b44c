/*
 * Holds a checkout option payload read from JSON through Gson key mappings.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName
import com.prinelix.novel.app.models.Data

/**
 * Each field is nullable, so JSON keys that are missing leave null values.
 */
data class CheckoutOptionOthersModel(
    @SerializedName("pref_pg") val preferredPG:String?,
    @SerializedName("option_detail") val optionDetail:CheckoutBillingMethodDetails?,
    @SerializedName("payment_methods") val checkoutOptions:List<BaseCheckoutOptionModel<*>>?
):Data()
