/*
 * Carries the text and image for one share item. As a BaseAdapterViewType it can sit in an adapter
 * list beside other item types. It packs into a Parcel field by field, and null strings survive
 * the round trip.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable

data class ShareImageModel(
    val screenName: String? = "",
    val entityType: String? = "",
    var shareText:String? = "",
    val imageUrl: String? = "",
    override var viewType: Int = 14
): BaseAdapterViewType , Parcelable  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenName)
        parcel.writeString(entityType)
        parcel.writeString(shareText)
        parcel.writeString(imageUrl)
        // viewType is written last as an int, so createFromParcel must read it with readInt after
        // the four strings.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareImageModel> {
        override fun createFromParcel(parcel: Parcel): ShareImageModel {
            return ShareImageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShareImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
