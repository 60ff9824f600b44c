/*
 * Carries an external transaction token and an original transaction id. Gson fills them from the
 * JSON keys externalTransactionToken and originalExternalTransactionId, and the object is passed
 * between Android components as a Parcelable.
 */
package com.prinelix.novel.app.common.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class UCBData(
    @field:JsonFieldName("externalTransactionToken")
    val transactionToken: String?,
    @field:JsonFieldName("originalExternalTransactionId")
    val transactionId: String?,
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()) {
    }

    /**
     * Writes the token, then the id. The Parcel constructor reads them back in the same order, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionToken)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UCBData> {
        override fun createFromParcel(parcel: Parcel): UCBData {
            return UCBData(parcel)
        }

        override fun newArray(size: Int): Array<UCBData?> {
            return arrayOfNulls(size)
        }
    }
}
