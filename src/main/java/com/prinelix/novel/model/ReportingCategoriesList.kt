/*
 * Wraps the server's category-list reply: a nullable status and message, and the list Gson reads
 * from "report_types". In the Parcel, the status flag and value come first, then the message, then
 * a list flag. When the list is present, its count and each category's own layout follow.
 * createFromParcel reads in the same order and hands each element to ReportingCategories.CREATOR,
 * so a change to either class's write order needs a matching change in its reader.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportingCategoriesList(
        @SerializedName("status") val status: Int?,
        @SerializedName("message") val message : String?,
        @SerializedName("report_types") val categories : List<ReportingCategories>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(message)
        if (categories == null) {
            parcel.writeInt(0)
            // Returning right after flag 0 writes no count, which matches the reader skipping its
            // size read when it sees 0.
            return
        }
        parcel.writeInt(1)
        // The count tells the reader how many category records follow, so 1, 3 is followed by
        // three records.
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportingCategoriesList> {
        override fun createFromParcel(parcel: Parcel): ReportingCategoriesList {
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            // Stays null when the list flag is 0, so a null list comes back as null, while an
            // empty list (flag 1, size 0) comes back as an empty ArrayList.
            var categories: ArrayList<ReportingCategories>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportingCategoriesList> = Creator()
    }
}
