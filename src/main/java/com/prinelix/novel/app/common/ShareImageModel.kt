/*
 * Describes an image-share item (screen name, entity type, share text, image URL) that can serve
 * as an adapter row through BaseAdapterViewType and can travel between components as a Parcelable.
 * writeToParcel writes four strings and then the int viewType, and the creator reads them back in
 * that same order.
 */
package com.prinelix.novel.app.common

import com.prinelix.novel.model.BaseAdapterViewType
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class ShareImageModel(
    val screenName: String? = "",
    val entityType: String? = "",
    var shareText: String? = "",
    val imageUrl: String? = "",
    override var viewType: Int = 14
) : BaseAdapterViewType, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareImageModel> = ShareImageModelCreator()
    }

    class ShareImageModelCreator : Parcelable.Creator<ShareImageModel> {
        /**
         * readInt must come last because viewType is written last. A string written as null reads
         * back as null rather than the "" default, because the constructor receives whatever
         * readString returns.
         */
        override fun createFromParcel(parcel: Parcel): ShareImageModel {
            return ShareImageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShareImageModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * shareText and viewType are var, so the parcel captures their values at the moment it is
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenName)
        parcel.writeString(entityType)
        parcel.writeString(shareText)
        parcel.writeString(imageUrl)
        parcel.writeInt(viewType)
    }
}
