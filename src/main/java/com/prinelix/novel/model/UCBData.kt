/*
 * Holds two nullable strings that Gson binds from the keys externalTransactionToken and
 * originalExternalTransactionId, and makes them Parcelable. writeToParcel writes the token and
 * then the id, and the Parcel constructor reads them back in that same order.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UCBData(
    @field:SerializedName("externalTransactionToken") val transactionToken: String?,
    @field:SerializedName("originalExternalTransactionId") val transactionId: String?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionToken)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this companion to rebuild instances, and newArray returns an array of
     * nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UCBData> {
        override fun createFromParcel(parcel: Parcel): UCBData {
            return UCBData(parcel)
        }

        override fun newArray(size: Int): Array<UCBData?> {
            return arrayOfNulls(size)
        }
    }
}
