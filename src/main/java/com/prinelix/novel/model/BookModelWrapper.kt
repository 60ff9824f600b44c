/*
 * Carries a status, optional message and optional BookModel, and implements Parcelable by hand so
 * it can go into a Bundle or Intent.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookModelWrapper(
    @SerializedName("message") val message: String?,
    @SerializedName("result") val results: BookModel?,
    @SerializedName("status") val status: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * results goes through Java serialization, so BookModel must be Serializable; a null result is
     * written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeSerializable(results)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<BookModelWrapper> {
        /**
         * Reads in write order (string, serializable, int); changing one side alone shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): BookModelWrapper {
            return BookModelWrapper(
                parcel.readString(),
                parcel.readSerializable() as BookModel?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookModelWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
