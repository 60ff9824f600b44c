/*
 * Holds an image URL for an adapter row with view type 14 by default, and is Parcelable by writing
 * the URL and then the view type.
 */
package com.prinelix.novel.app.common.model

import android.os.Parcel
import android.os.Parcelable
import com.prinelix.novel.model.BaseAdapterViewType

data class WrapImageModel(
    val imageUrl: String? = "",
    override var viewType: Int = 14
) : BaseAdapterViewType, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WrapImageModel> {
        override fun createFromParcel(parcel: Parcel): WrapImageModel {
            // Reads must follow the write order in writeToParcel, string first and then int.
            return WrapImageModel(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WrapImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
