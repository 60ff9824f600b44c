/*
 * Wraps a status, a message and an optional list of report categories from a JSON response, and
 * flattens them into a Parcel. Each nullable value is preceded by an int flag, and the list reuses
 * each category's own writeToParcel and CREATOR, so the item layout must match in both directions.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ReportingCategoriesList(
    @field:SerializedName("status")
    val status: Int?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("report_types")
    val categories: List<ReportingCategories>?,
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportingCategoriesList> = object : Parcelable.Creator<ReportingCategoriesList> {
            override fun createFromParcel(parcel: Parcel): ReportingCategoriesList {
                // Reads the status flag and its value before the message, mirroring the write
                // order, and a 0 flag yields null.
                val status = if (parcel.readInt() == 0) null else parcel.readInt()
                val message = parcel.readString()
                var categories: ArrayList<ReportingCategories>? = null
                // a non-zero marker is followed by the list size and its items
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count, and a count of 0 gives an empty but
                    // non-null list, unlike an absent list.
                    categories = ArrayList(size)
                    for (i in 0 until size) {
                        categories.add(ReportingCategories.CREATOR.createFromParcel(parcel))
                    }
                }
                return ReportingCategoriesList(status, message, categories)
            }

            override fun newArray(size: Int): Array<ReportingCategoriesList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status == null) 0 else 1)
        if (status != null) {
            parcel.writeInt(status)
        }
        parcel.writeString(message)
        // For example, two categories write 1, then 2, then both items, while a null list writes
        // only 0.
        parcel.writeInt(if (categories == null) 0 else 1)
        if (categories != null) {
            parcel.writeInt(categories.size)
            for (i in categories.indices)
                categories[i].writeToParcel(parcel, flags)
        }
    }


}
