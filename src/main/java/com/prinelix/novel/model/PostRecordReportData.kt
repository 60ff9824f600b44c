/*
 * Report payload that Gson can serialize and that can be passed between Android components as a
 * Parcelable. writeToParcel writes the five strings in a fixed order. The Parcel constructor reads
 * them back in that same order, so the two must always change together.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostRecordReportData(
    @SerializedName("report_type_id")
    val report_type_id: String?,
    @SerializedName("device_id")
    val device_id: String?,
    @SerializedName("book_id")
    val book_id: String?,
    @SerializedName("book_title")
    val book_title: String?,
    @SerializedName("chapter_id")
    val chapter_id: String?
) : Parcelable {
    /**
     * readString returns the values in write order, and a null that was written comes back as
     * null, which is why every field is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(report_type_id)
        parcel.writeString(device_id)
        parcel.writeString(book_id)
        parcel.writeString(book_title)
        parcel.writeString(chapter_id)
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PostRecordReportData> {
        override fun createFromParcel(parcel: Parcel): PostRecordReportData {
            return PostRecordReportData(parcel)
        }

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<PostRecordReportData?> {
            return arrayOfNulls(size)
        }
    }
}
