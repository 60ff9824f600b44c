/*
 * Holds one coin offer tier, read from JSON through Gson's serialized names and passed between
 * Android components as a Parcel. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so both must change together.
 * isSelected is the only mutable field besides viewType, so a selection can be toggled on the
 * existing object.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.prinelix.novel.model.BaseAdapterViewType

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being stripped or renamed by code shrinking, so Gson can
 * still match fields to the JSON names by reflection.
 */
@Keep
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
    val discountAvailedDisplayInfo: String?,
    @SerializedName("unlock_message")
    val unlockMessage: String?,
    @Transient override var viewType: Int = 9,
) : Parcelable, BaseAdapterViewType {

    class Creator : Parcelable.Creator<ThresholdCoin> {
        override fun createFromParcel(parcel: Parcel): ThresholdCoin {
            // Arguments follow the constructor order, which matches the write order; the first and
            // third strings use !!, so a null in either slot throws here.
            return ThresholdCoin(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),  // Presence flag, then the value
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ThresholdCoin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThresholdCoin> = Creator()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(episodesOfferedDisplayMessage)
        parcel.writeInt(episodesOffered)
        parcel.writeString(originalEpsCostDisplayInfo)
        parcel.writeInt(originalEpsCost)
        parcel.writeInt(if (isSelected) 1 else 0)  // Write boolean as int
        parcel.writeString(discountedEpsCostDisplayInfo)
        // A null cost is written as a single 0 flag, while a cost of 50 is written as 1 then 50,
        // so the reader knows whether a value follows.
        if (discountedEpsCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountedEpsCost)
        }
        parcel.writeString(discountAvailedDisplayInfo)
        parcel.writeString(unlockMessage)
        // Gson skips this transient field, so parsed objects take the default 9, but the Parcel
        // keeps any value set later.
        parcel.writeInt(viewType)
    }
}
