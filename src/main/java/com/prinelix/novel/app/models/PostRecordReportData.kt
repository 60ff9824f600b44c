/*
 * Holds report fields that Gson maps by their snake_case keys and that Android can pass between
 * components as a Parcelable. Every field is a nullable string, so nulls survive a round trip
 * through writeString and readString.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
     * Zero says no file descriptors are packed.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes the five strings in declaration order, and createFromParcel must read them in the
     * same order, since a Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(report_type_id)
        parcel.writeString(device_id)
        parcel.writeString(book_id)
        parcel.writeString(book_title)
        parcel.writeString(chapter_id)
    }

    companion object CREATOR : Parcelable.Creator<PostRecordReportData> {
        override fun createFromParcel(parcel: Parcel): PostRecordReportData {
            return PostRecordReportData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PostRecordReportData?> {
            return arrayOfNulls(size)
        }
    }
}
