package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName as JsonKeyName

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable, so it can travel as part of a Serializable checkout option.
 */
data class CheckoutBillingMethodDetails (
    @JsonKeyName("icon")
     val iconUrl: String?,
    @JsonKeyName("name")
     val name: String?,
    @JsonKeyName("payment_methods")
     val paymentMethodUrls: ArrayList<String>?,
    @JsonKeyName("payment_method_post_text")
     val paymentMethodPostText: String?,
    @JsonKeyName("preferred_pg")
     val preferredPG: String?
    ) :  Serializable{

}
