/*
 * Wraps an API reply of message, status and an optional BookModel. It is made Parcelable by hand
 * so it can pass between Android components.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookModelWrapper(
        @field:SerializedName("message") val message: String?,
        @field:SerializedName("result") val results: BookModel?,
        @field:SerializedName("status") val status: Int,
) : Parcelable {
    /**
     * Fields go out as message, result, status, and createFromParcel reads them back in that
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(results)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookModelWrapper> {
        override fun createFromParcel(parcel: Parcel): BookModelWrapper {
            return BookModelWrapper(parcel.readString(), parcel.readSerializable() as BookModel?, parcel.readInt())
        }

        override fun newArray(size: Int): Array<BookModelWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookModelWrapper> = Creator()
    }
}
