/*
 * Describes one report category from the server: Gson maps the id, name and two description texts.
 * The class also serves as a list item through BaseAdapterViewType, and its viewType defaults to
 * 19 when the constructor is not given one. The Parcel layout is five values in a fixed order with
 * no presence flags, and the Creator reads them back in exactly that order.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportingCategories(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String,
        @SerializedName("long_description") val longDescription: String,
        @Transient override var viewType: Int = 19
) : BaseAdapterViewType, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        // viewType is marked @Transient, so Gson leaves it out, but it is still parceled so a copy
        // keeps its view type.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportingCategories> {
        override fun createFromParcel(parcel: Parcel): ReportingCategories {
            // The two description reads are asserted with !!, so a parcel holding null at those
            // positions throws NullPointerException here.
            return ReportingCategories(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReportingCategories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportingCategories> = Creator()
    }
}
