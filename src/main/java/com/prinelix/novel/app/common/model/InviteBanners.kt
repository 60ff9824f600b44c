/*
 * Holds three optional banners under the JSON keys player, show_detail and my_store, plus an
 * optional invite model, and passes them between Android components as a Parcelable. Writing
 * emits, for each member in turn, a presence flag and then that member's own fields. The Parcel
 * constructor reads them back in the same order, so the two must change together. Each banner is
 * also an adapter row with view type 25. That value goes into the parcel, but Gson skips it
 * because the field is transient.
 */
package com.prinelix.novel.app.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.model.BaseAdapterViewType

data class InviteBanners(
    val player: InviteBanner?,
    @SerializedName("show_detail") val showDetail: InviteBanner?,
    @SerializedName("my_store") val store: InviteBanner?,
    val invite: InviteModel?
) : Parcelable {
    /**
     * Every text field is nullable because readString can return null when the banner is rebuilt
     * from a parcel.
     */
    data class InviteBanner(
        val heading: String?,
        @SerializedName("sub_heading") val subHeading: String?,
        val action: String?,
        val thumbnail: String?,
        val cta: String?,
        @Transient override var viewType: Int = 25
    ) : Parcelable, BaseAdapterViewType {
        /**
         * Reads the five strings and then the view type in exactly the order writeToParcel writes
         * them; reordering either side would put values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(heading)
            parcel.writeString(subHeading)
            parcel.writeString(action)
            parcel.writeString(thumbnail)
            parcel.writeString(cta)
            // The view type is parceled even though Gson ignores it, so a view type changed at
            // runtime survives a parcel round trip.
            parcel.writeInt(viewType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InviteBanner> {
            override fun createFromParcel(parcel: Parcel): InviteBanner {
                return InviteBanner(parcel)
            }

            override fun newArray(size: Int): Array<InviteBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable member is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InviteBanner.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InviteBanner.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InviteBanner.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else InviteModel.createFromParcel(parcel)
    )

    /**
     * Members are written as player, showDetail, store, invite; for example, with only invite set
     * the parcel holds 0, 0, 0, 1, then the invite's thumbnail and message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (player == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            player.writeToParcel(parcel, flags)
        }
        if (showDetail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            showDetail.writeToParcel(parcel, flags)
        }
        if (store == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        if (invite == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            invite.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InviteBanners> {
        override fun createFromParcel(parcel: Parcel): InviteBanners {
            return InviteBanners(parcel)
        }

        override fun newArray(size: Int): Array<InviteBanners?> {
            return arrayOfNulls(size)
        }
    }
}
