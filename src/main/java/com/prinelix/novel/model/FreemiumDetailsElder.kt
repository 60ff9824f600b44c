/*
 * Holds five optional texts that Gson reads from JSON keys and that can travel between Android
 * components by Java serialization or by Parcel. For the Parcel path, writeToParcel and CREATOR
 * must agree on field order.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreemiumDetailsElder(
    @SerializedName("text") val text: String? = null,
    @SerializedName("highlighted_text")
    val highlightedText: String? = null,
    @SerializedName("cta") val cta: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("subheading") val subheading: String? = null,
) : Serializable, Parcelable {

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so
     * reordering one side alone would swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(highlightedText)
        dest.writeString(cta)
        dest.writeString(heading)
        dest.writeString(subheading)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because the Android framework looks up that name when
     * it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<FreemiumDetailsElder> {
        override fun createFromParcel(parcel: Parcel): FreemiumDetailsElder {
            return FreemiumDetailsElder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FreemiumDetailsElder?> {
            return arrayOfNulls(size)
        }
    }
}
