/*
 * Serializable, read-only description of one billing method as Gson parses it: an icon, a name, a
 * list of payment method strings, trailing text and a preferred gateway code, each of which may be
 * null.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CheckoutBillingMethodDetails (
    @SerializedName("icon")
     val iconUrl: String?,
    @SerializedName("name")
     val name: String?,
    @SerializedName("payment_methods")
     val paymentMethodUrls: ArrayList<String>?,
    @SerializedName("payment_method_post_text")
     val paymentMethodPostText: String?,
    @SerializedName("preferred_pg")
     val preferredPG: String?
    ) :  Serializable{

}
