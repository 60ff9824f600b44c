/*
 * Holds one wallet purchase plan, filled from JSON by Gson through the serialized names, passed
 * between Android components as a Parcelable, and shown in a list through its view type. The plan
 * owns a Helper with display text, colours and an optional PlanBackground gradient, plus a Country
 * with the currency. Each class writes its fields to the parcel in a fixed order, and its Parcel
 * constructor must read them back in that same order. Nested objects are written inline, and each
 * nullable object or Int is preceded by a presence flag.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prinelix.novel.model.BaseAdapterViewType
import com.google.gson.annotations.SerializedName

/**
 * viewType is transient, so Gson neither reads nor writes it. It defaults to 3 when the
 * constructor is used, and it still travels through the parcel as the last int.
 */
@Keep
data class WalletPlan(
    @SerializedName("id")
    val id: Int,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("plan_value")
    val planValue: Float,
    @SerializedName("discounted_value")
    val discountValue: Float,
    val title: String?,
    @SerializedName("coins_offered")
    val coinsOffered: Int,
    @SerializedName("bonus_coins")
    val bonusCoins: Int,
    val duration: Int,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("is_subscription")
    val isSubscription: Boolean,
    val helpers: Helper,
    val country: Country,
    @SerializedName("bonus_percent")
    val bonusPercent: Int?,
    @SerializedName("total_coins")
    val totalCoins: Int?,
    @Transient
    override var viewType: Int = 3
) : Parcelable, BaseAdapterViewType {

    @Keep
    data class Helper(
        @SerializedName("original_value") val originalValue: String,
        @SerializedName("amount_chargeable") val amountChargeable: String,
        @SerializedName("bonus_text") val bonusText: String?,
        @SerializedName("bonus_text_color") val bonusTextColor: String?,
        @SerializedName("offer_text") val offerText: String?,
        @SerializedName("offer_text_color") val offerTextColor: String?,
        @SerializedName("offer_text_bg_color") val offerTextBgColor: String?,
        @SerializedName("plan_background") val planBackground: PlanBackground?,
        @SerializedName("show_strike_off") val showStrikeOff: Boolean = false
    ) : Parcelable {
        @Keep
        data class PlanBackground(
            @SerializedName("start_color") val startColor: String?,
            @SerializedName("end_color") val endColor: String?
        ) : Parcelable {
            /**
             * Reads the two colour strings in the order writeToParcel writes them, and a null
             * colour comes back as null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(startColor)
                parcel.writeString(endColor)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<PlanBackground> {
                override fun createFromParcel(parcel: Parcel): PlanBackground = PlanBackground(parcel)

                override fun newArray(size: Int): Array<PlanBackground?> = arrayOfNulls(size)
            }
        }

        /**
         * Kotlin evaluates these arguments left to right, so they must follow the write order
         * exactly. originalValue and amountChargeable use !!, so a parcel holding null in either
         * slot throws here. planBackground is read only when its flag int is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PlanBackground.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(originalValue)
            parcel.writeString(amountChargeable)
            parcel.writeString(bonusText)
            parcel.writeString(bonusTextColor)
            parcel.writeString(offerText)
            parcel.writeString(offerTextColor)
            parcel.writeString(offerTextBgColor)
            // The flag is followed by the two colour strings written inline rather than through
            // writeParcelable. That is why the reader calls PlanBackground.CREATOR directly, with
            // no class header to skip.
            if (planBackground == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                planBackground.writeToParcel(parcel, flags)
            }
            // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
            parcel.writeInt(if (showStrikeOff) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Helper> {
            override fun createFromParcel(parcel: Parcel): Helper = Helper(parcel)

            override fun newArray(size: Int): Array<Helper?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Country(
        @SerializedName("currency") val currency: String?,
    ) : Parcelable {
        /**
         * Country carries a single nullable currency string, so reading and writing each touch
         * exactly one slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currency)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads id, productId, the two floats, title, three ints, imageUrl, the subscription flag,
     * then the inline Helper and Country, then the flagged bonusPercent and totalCoins, then
     * viewType. For example, bonusPercent 20 is stored as 1 then 20, while null is stored as 0
     * alone, so the next readInt is already totalCoins' flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        Helper.CREATOR.createFromParcel(parcel),
        Country.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(productId)
        parcel.writeFloat(planValue)
        parcel.writeFloat(discountValue)
        parcel.writeString(title)
        parcel.writeInt(coinsOffered)
        parcel.writeInt(bonusCoins)
        parcel.writeInt(duration)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isSubscription) 1 else 0)
        // Helper and Country are written without type headers, so a field added to either one
        // needs a matching change in its own write method and its read constructor.
        helpers.writeToParcel(parcel, flags)
        country.writeToParcel(parcel, flags)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (bonusPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonusPercent)
        }

        if (totalCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCoins)
        }
        // viewType is written last and read last, so it keeps whatever value the plan held, even
        // one changed after parsing.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR to rebuild plans. newArray returns an array
     * of nulls of the requested size for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<WalletPlan> {
        override fun createFromParcel(parcel: Parcel): WalletPlan {
            return WalletPlan(parcel)
        }

        override fun newArray(size: Int): Array<WalletPlan?> {
            return arrayOfNulls(size)
        }
    }
}
