/*
 * Gson deserializer that reads a checkout option's "type" string and picks a payload class for it.
 * It then decodes the "data" object into that class through the deserialization context. An
 * unknown type still gives an option, but with null data. Any exception, such as a missing "type"
 * field or an element that is not an object, is printed and makes the result null.
 */
package app.plans

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.prinelix.novel.app.payments.models.BaseCheckoutOptionModel
import com.prinelix.novel.app.payments.models.CheckoutOptionGooglePlayModel
import com.prinelix.novel.app.payments.models.CheckoutOptionNetBankingModel
import com.prinelix.novel.app.payments.models.CheckoutOptionOthersModel
import com.prinelix.novel.app.payments.models.CheckoutOptionPaypal
import com.prinelix.novel.app.payments.models.CheckoutOptionUPIModel
import com.prinelix.novel.app.payments.models.CheckoutOptionWalletModel
import com.prinelix.novel.app.models.Data
import java.lang.reflect.Type

/**
 * Deserializes checkout options (wallet, UPI, etc.) with type-specific data
 */
class CheckoutOptionDeserializer : JsonDeserializer<BaseCheckoutOptionModel<out Data?>> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): BaseCheckoutOptionModel<out Data?>? {

        return try {
            val jsonObject = jsonElement.asJsonObject

            val optionType = jsonObject["type"].asString

            // "gp" and "cod" both map to the Google Play model; for example, type "upi" selects
            // CheckoutOptionUPIModel and "nb" selects the net-banking model.
            val dataClass: Class<out Data>? = when (optionType) {
                "gp", "cod" -> CheckoutOptionGooglePlayModel::class.java
                "upi" -> CheckoutOptionUPIModel::class.java
                "wallet" -> CheckoutOptionWalletModel::class.java
                "paypal" -> CheckoutOptionPaypal::class.java
                "nb" -> CheckoutOptionNetBankingModel::class.java
                "others" -> CheckoutOptionOthersModel::class.java
                else -> null
            }

            // When no class matched, "data" is never read, so a malformed payload for an unknown
            // type cannot throw.
            val optionData = dataClass?.let {
                jsonDeserializationContext.deserialize<Data>(jsonObject["data"], it)
            }

            // The raw type string is kept, so callers can still tell "gp" apart from "cod" even
            // though both share one data class.
            BaseCheckoutOptionModel<Data?>(optionType, optionData)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object
}
