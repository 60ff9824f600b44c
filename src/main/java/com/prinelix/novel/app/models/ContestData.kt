/*
 * Contest banner data read by Gson that can also move through Parcels or Java serialization.
 * writeToParcel writes the three strings in field order, and CREATOR rebuilds an instance through
 * the private Parcel constructor.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ContestData(
    @SerializedName("on_click_url") val onClickUrl: String?,
    @SerializedName("banner_image_url") val bannerImageUrl: String?,
    @SerializedName("contest_id") val contestId: String?
):Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(onClickUrl)
        out.writeString(bannerImageUrl)
        out.writeString(contestId)
    }


    companion object CREATOR : Parcelable.Creator<ContestData> {
        override fun createFromParcel(parcel: Parcel): ContestData {
            return ContestData(parcel)
        }

        override fun newArray(size: Int): Array<ContestData?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads must follow writeToParcel's order (onClickUrl, bannerImageUrl, contestId); changing
     * the order on only one side silently swaps field values.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString()) {
    }
}
