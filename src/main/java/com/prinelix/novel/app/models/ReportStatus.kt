/*
 * Holds a nullable integer status and a message read from JSON, and writes both to an Android
 * Parcel by hand.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class ReportStatus(
    @field:SerializedName("status")
    val status: Int?,
    @field:SerializedName("message")
    val message: String?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportStatus> = object : Parcelable.Creator<ReportStatus> {
            override fun createFromParcel(parcel: Parcel): ReportStatus {
                // The first int is a presence flag: 0 gives a null status, otherwise the next int
                // is the value. Kotlin evaluates the arguments left to right, so the reads happen
                // in the same order as the writes.
                return ReportStatus((if (parcel.readInt() == 0) null else
                    parcel.readInt()),
                    parcel.readString()
                 )
            }

            override fun newArray(size: Int): Array<ReportStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null status, or 1 followed by the value, so status 5 becomes the ints 1
        // and 5, and null becomes a single 0.
        parcel.writeInt(if (status == null) 0 else 1)
        if (status != null) {
            parcel.writeInt(status)
        }
        parcel.writeString(message)
    }
}
