/*
 * Holds a status code and message that Gson reads from the "status" and "message" keys, and
 * carries them between Android components in a Parcel. writeToParcel and Creator.createFromParcel
 * must use the same order: a presence flag, then the status int if present, then the message
 * string.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportStatus(
        @SerializedName("status") val status: Int?,
        @SerializedName("message") val message : String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable status value
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportStatus> {
        override fun createFromParcel(parcel: Parcel): ReportStatus {
            // Reads the flag first, so 0 gives a null status without reading a value, while a
            // parcel holding 1 then 7 gives a status of 7.
            return ReportStatus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReportStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportStatus> = Creator()
    }
}
