/*
 * Serializable wrapper pairing a type string with an optional payload whose class is bounded by
 * Data, which Gson fills from the type and data JSON keys.
 */
package com.prinelix.novel.app.payments.models

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.app.models.Data

import java.io.Serializable

class BaseCheckoutOptionModel<WD : Data?>(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: WD?
): Serializable {
    /**
     * String codes that the type field can be compared against, such as gp or upi.
     */
    companion object{
        const val GOOGLE_PLAY = "gp"
        const val NET_BANKING = "nb"
        const val WALLET = "wallet"
        const val PAYPAL = "paypal"
        const val COD = "cod"
        const val OTHERS = "others"
        const val UPI = "upi"
    }
}
