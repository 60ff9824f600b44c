package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName
import com.prinelix.novel.app.models.Data

/**
 * Checkout payload with its own method list; every field may be absent, so callers must handle
 * null before reading options.
 */
data class CheckoutOptionOthersModel(
    @JsonKeyName("pref_pg") val preferredPG:String?,
    @JsonKeyName("option_detail") val optionDetail:CheckoutBillingMethodDetails?,
    @JsonKeyName("payment_methods") val checkoutOptions:List<BaseCheckoutOptionModel<*>>?
):Data()
