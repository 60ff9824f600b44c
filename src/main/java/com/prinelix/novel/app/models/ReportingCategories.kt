/*
 * Describes one report category parsed from JSON, which can serve as a list item through its
 * viewType and is parcelled field by field. createFromParcel must read the strings and the int in
 * the same order that writeToParcel writes them: id, name, description, longDescription, viewType.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.model.BaseAdapterViewType
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ReportingCategories(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("long_description")
    val longDescription: String,
    @Transient
    override var viewType: Int = 19
):BaseAdapterViewType, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportingCategories> = object : Parcelable.Creator<ReportingCategories> {
            override fun createFromParcel(parcel: Parcel): ReportingCategories {
                return ReportingCategories(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ReportingCategories?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        parcel.writeInt(viewType)
    }
}
