/*
 * Models a purchasable wallet plan that Gson fills from JSON through the serialized names and that
 * can be passed between Android components as a Parcelable. WalletPlan nests a Helper, which may
 * hold a PlanBackground, and a Country. Each writeToParcel writes its nested objects inline, and
 * the matching CREATOR reads them back at the same position. All write and read sequences must
 * stay in the same order, because a parcel carries no field names.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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

    /**
     * Every write here pairs by position with a read in createFromParcel, so adding, removing or
     * reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(productId)
        dest.writeFloat(planValue)
        dest.writeFloat(discountValue)
        dest.writeString(title)
        dest.writeInt(coinsOffered)
        dest.writeInt(bonusCoins)
        dest.writeInt(duration)
        dest.writeString(imageUrl)
        // The boolean travels as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isSubscription) 1 else 0)
        // Nested objects are written inline with no class marker, so the reader has to call
        // Helper.CREATOR and then Country.CREATOR at exactly this point.
        helpers.writeToParcel(dest, flags)
        country.writeToParcel(dest, flags)
        // Nullable values are preceded by a presence flag
        if (bonusPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, bonusPercent 20 writes the ints 1 and 20, while null writes only a
            // single 0, so the reader takes a second int only after seeing a nonzero flag.
            dest.writeInt(bonusPercent)
        }
        if (totalCoins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCoins)
        }
        // viewType comes last and is restored as the final readInt, which keeps a changed view
        // type across parceling even though JSON never sets it.
        dest.writeInt(viewType)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPlan> {
        override fun createFromParcel(parcel: Parcel): WalletPlan {
            // Kotlin evaluates arguments left to right, so the reads below consume the parcel in
            // constructor order, matching the write order above.
            return WalletPlan(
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
        }

        override fun newArray(size: Int): Array<WalletPlan?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds display strings and colours for a plan; originalValue and amountChargeable are
     * non-null, while the text, colour and background fields may be absent.
     */
    data class Helper(
        @SerializedName("original_value")
        val originalValue: String,

        @SerializedName("amount_chargeable")
        val amountChargeable: String,

        @SerializedName("bonus_text")
        val bonusText: String?,

        @SerializedName("bonus_text_color")
        val bonusTextColor: String?,

        @SerializedName("offer_text")
        val offerText: String?,

        @SerializedName("offer_text_color")
        val offerTextColor: String?,

        @SerializedName("offer_text_bg_color")
        val offerTextBgColor: String?,

        @SerializedName("plan_background")
        val planBackground: PlanBackground?,

        @SerializedName("show_strike_off")
        val showStrikeOff: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalValue)
            dest.writeString(amountChargeable)
            dest.writeString(bonusText)
            dest.writeString(bonusTextColor)
            dest.writeString(offerText)
            dest.writeString(offerTextColor)
            dest.writeString(offerTextBgColor)
            // PlanBackground is nullable, so a 0 or 1 presence flag comes before its two strings.
            if (planBackground == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                planBackground.writeToParcel(dest, flags)
            }
            // showStrikeOff defaults to false in the constructor but is always written, and is
            // read back as a nonzero int.
            dest.writeInt(if (showStrikeOff) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two nullable colour strings; writeString and readString accept null, so no presence
         * flags are needed here.
         */
        data class PlanBackground(
            @SerializedName("start_color")
            val startColor: String?,

            @SerializedName("end_color")
            val endColor: String?,
        ) : Parcelable {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(startColor)
                dest.writeString(endColor)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PlanBackground> {
                override fun createFromParcel(parcel: Parcel): PlanBackground {
                    return PlanBackground(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PlanBackground?> {
                    return arrayOfNulls(size)
                }
            }

        }

        companion object CREATOR : Parcelable.Creator<Helper> {
            override fun createFromParcel(parcel: Parcel): Helper {
                // The first two reads use !!, so a parcel holding null for originalValue or
                // amountChargeable makes this throw a NullPointerException instead of building a
                // Helper.
                return Helper(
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
            }

            override fun newArray(size: Int): Array<Helper?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps a single nullable currency string, parceled with one writeString and one readString.
     */
    data class Country(
        @SerializedName("currency")
        val currency: String?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
