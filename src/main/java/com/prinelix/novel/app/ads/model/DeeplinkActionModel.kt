/*
 * Carries ad action settings, mostly nullable strings plus two nullable flags, and flattens them
 * into an Android Parcel so they can pass between components. writeToParcel and
 * Creator.createFromParcel must stay in lockstep. The order is the twelve strings in declaration
 * order, then each Boolean as a presence int, followed by a value int only when present.
 */
package com.prinelix.novel.app.ads.model

import android.os.Parcel
import android.os.Parcelable

data class DeeplinkActionModel(
    var ad_unit_id: String?,
    var ad_server: String?,
    var client_asset: String?,
    var client_asset_action: String?,
    var coins_offered: String?,
    var action_type: String?,
    var ad_type: String?,
    var fallback_ad_unit_id: String?,
    var fallback_ad_server: String?,
    var fallback_ad_type: String?,
    var screen_name: String?,
    var placement: String?,
    val isContextualRv: Boolean?,
    val isSpender: Boolean?,
) : Parcelable {

    /**
     * The write order here is the wire format. Adding, removing or reordering a property needs the
     * same change in createFromParcel, or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ad_unit_id)
        parcel.writeString(ad_server)
        parcel.writeString(client_asset)
        parcel.writeString(client_asset_action)
        parcel.writeString(coins_offered)
        parcel.writeString(action_type)
        parcel.writeString(ad_type)
        parcel.writeString(fallback_ad_unit_id)
        parcel.writeString(fallback_ad_server)
        parcel.writeString(fallback_ad_type)
        parcel.writeString(screen_name)
        parcel.writeString(placement)
        // A null flag writes a single 0, and a present flag writes 1 and then its value, so
        // isContextualRv = false becomes 1, 0 while null becomes just 0.
        if (isContextualRv == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isContextualRv) 1 else 0)
        }
        if (isSpender == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSpender) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeeplinkActionModel> {
        override fun createFromParcel(parcel: Parcel): DeeplinkActionModel {
            // Each nullable Boolean is preceded by a presence flag int
            return DeeplinkActionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<DeeplinkActionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkActionModel> = Creator()
    }
}
