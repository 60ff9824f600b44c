/*
 * Describes one chapter-unlock offer: how many chapters it covers, the original and optionally
 * discounted cost with their display texts, and whether it is selected. Gson fills it from JSON,
 * and Android passes it between components as a Parcelable. The secondary constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThresholdCoin(
    @SerializedName("chapters_offered_display_message")
    val episodesOfferedDisplayMessage: String,
    @SerializedName("chapters_offered")
    val episodesOffered: Int,
    @SerializedName("original_cps_cost_display_info")
    val originalEpsCostDisplayInfo: String,
    @SerializedName("original_cps_cost")
    val originalEpsCost: Int,
    @SerializedName("is_selected")
    var isSelected: Boolean,
    @SerializedName("discounted_cps_cost_display_info")
    val discountedEpsCostDisplayInfo: String?,
    @SerializedName("discounted_cps_cost")
    val discountedEpsCost: Int?,
    @SerializedName("discount_availed_display_info")
    val discountAvailedDisplayInfo:String?,
    @SerializedName("unlock_message")
    val unlockMessage:String?,
    @Transient override var viewType: Int = 9

): BaseAdapterViewType, Parcelable {
    /**
     * Reads fields back in write order; the non-null strings use !!, so a parcel holding null in
     * one of those slots throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        // a leading 0 marks a missing value, 1 is followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(episodesOfferedDisplayMessage)
        parcel.writeInt(episodesOffered)
        parcel.writeString(originalEpsCostDisplayInfo)
        parcel.writeInt(originalEpsCost)
        // The flag is written as 1 or 0 and read back by comparing against 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(discountedEpsCostDisplayInfo)
        // A nullable Int goes as a presence marker and then the value: null writes only 0, while 5
        // writes 1 and then 5.
        if (discountedEpsCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountedEpsCost)
        }
        parcel.writeString(discountAvailedDisplayInfo)
        parcel.writeString(unlockMessage)
        // viewType goes last, so the constructor reads it as the final Int.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThresholdCoin> {
        override fun createFromParcel(parcel: Parcel): ThresholdCoin {
            return ThresholdCoin(parcel)
        }

        override fun newArray(size: Int): Array<ThresholdCoin?> {
            return arrayOfNulls(size)
        }
    }
}
