/*
 * Carries deeplink event details (module, screen, entity, show and sheet options, and an optional
 * share image) between Android components. It writes them to a Parcel field by field and rebuilds
 * them in the same order. The nullable boolean and the nested model are each preceded by an int
 * presence flag, and the CREATOR field lets the framework find the Creator.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable

data class DeeplinkCustomEventModel(
    val moduleName: String?,
    val moduleId: String?,
    val screenName: String?,
    val entityId: String?,
    val entityType: String?,
    val openMicroSheet: Boolean? = false,
    val showId: String? = "",
    val shouldWaitForSheetTransition: Boolean = true,
    var shareImageModel: ShareImageModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(moduleName)
        parcel.writeString(moduleId)
        parcel.writeString(screenName)
        parcel.writeString(entityId)
        parcel.writeString(entityType)
        // Nullable boolean: presence flag followed by the value
        if (openMicroSheet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (openMicroSheet) 1 else 0)
        }
        parcel.writeString(showId)
        // This field is non-null, so it takes one int and no presence flag.
        parcel.writeInt(if (shouldWaitForSheetTransition) 1 else 0)
        if (shareImageModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model's fields follow the flag directly, and the reader calls
            // ShareImageModel.CREATOR at this same position.
            shareImageModel?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeeplinkCustomEventModel> {
        override fun createFromParcel(parcel: Parcel): DeeplinkCustomEventModel {
            // Arguments are read in exactly the write order, so any reordering shifts every later
            // read. The second readInt for openMicroSheet runs only when the flag is nonzero, so a
            // null takes up one int.
            return DeeplinkCustomEventModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ShareImageModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DeeplinkCustomEventModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkCustomEventModel> = Creator()
    }
}
