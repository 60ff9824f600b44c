/*
 * Holds a fuller report that adds reporter phone, email and description to the book and chapter
 * ids, mapped by Gson through its snake_case keys and passed on Android as a Parcelable. All eight
 * fields are nullable strings.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
     * Zero: no file descriptors in the content.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Order matters here because createFromParcel reads positionally, so adding or moving a field
     * here without the same change there shifts the values, for example putting the email into
     * reporter_phone_number.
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

    companion object CREATOR : Parcelable.Creator<PostReportData> {
        override fun createFromParcel(parcel: Parcel): PostReportData {
            return PostReportData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PostReportData?> {
            return arrayOfNulls(size)
        }
    }
}
