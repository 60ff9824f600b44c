/*
 * Full report payload with the reporter's contact details and a description. Gson serializes it
 * for requests, and it can be passed between Android components as a Parcelable. writeToParcel
 * writes the eight strings in declaration order, and the Parcel constructor reads them back
 * positionally. Adding, removing or reordering a field therefore means changing both sides in
 * step, or values land in the wrong properties.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostReportData(
    @SerializedName("report_type_id")
    val report_type_id: String?,
    @SerializedName("device_id")
    val device_id: String?,
    @SerializedName("book_id")
    val book_id: String?,
    @SerializedName("reporter_phone_number")
    val reporter_phone_number: String?,
    @SerializedName("reporter_email")
    val reporter_email: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("book_title")
    val book_title: String?,
    @SerializedName("chapter_id")
    val chapter_id: String?
) : Parcelable {
    /**
     * Reads the eight strings in the order writeToParcel writes them. A null written for any field
     * is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order is the wire format that the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(report_type_id)
        parcel.writeString(device_id)
        parcel.writeString(book_id)
        parcel.writeString(reporter_phone_number)
        parcel.writeString(reporter_email)
        parcel.writeString(description)
        parcel.writeString(book_title)
        parcel.writeString(chapter_id)
    }

    /**
     * Returns 0 because there are no file descriptors to declare.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to recreate PostReportData instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PostReportData> {
        override fun createFromParcel(parcel: Parcel): PostReportData {
            return PostReportData(parcel)
        }

        override fun newArray(size: Int): Array<PostReportData?> {
            return arrayOfNulls(size)
        }
    }
}
