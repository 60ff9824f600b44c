/*
 * Parcelable pair of non-null thumbnail and message strings, written and read back in that order.
 */
package com.prinelix.novel.app.common.model

import android.os.Parcel
import android.os.Parcelable

data class InviteModel(
    val thumbnail: String,
    val message: String
) : Parcelable {
    /**
     * The !! assertions throw if either string comes back null; writeToParcel only writes the
     * non-null properties, so a parcel it produced always passes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InviteModel> {
        override fun createFromParcel(parcel: Parcel): InviteModel {
            return InviteModel(parcel)
        }

        override fun newArray(size: Int): Array<InviteModel?> {
            return arrayOfNulls(size)
        }
    }
}
