/*
 * Describes a store banner header that Gson fills from JSON by the serialized field names and that
 * is passed between Android components as a Parcelable. hasBannerData decides whether the banner
 * can be shown. writeToParcel and CREATOR must handle the fields in the same order so the model
 * round-trips intact.
 */
package com.prinelix.novel.model.mystore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.prinelix.novel.model.BaseAdapterViewType

data class BannerHeaderModel(
    @SerializedName("aspect_ratio") val aspectRatio: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("campaign_name") val campaignName: String?,
    @SerializedName("asset_type") val assetType: String?,
    // Default adapter view type for this model
    @Transient override var viewType: Int = 30
) : Parcelable, BaseAdapterViewType
{
    // True only when both image and cta are non-null and non-empty. For example, image "a.png"
    // with cta "" gives false. Title and description are not checked.
    fun hasBannerData(): Boolean {
        return (!image.isNullOrEmpty() && !cta.isNullOrEmpty())
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectRatio)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(cta)
        parcel.writeString(campaignName)
        parcel.writeString(assetType)
        // viewType is written last as an int, after the seven strings, so createFromParcel must
        // read them back in exactly this order.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerHeaderModel> {
        override fun createFromParcel(parcel: Parcel): BannerHeaderModel {
            // The arguments are positional and follow the write order: aspectRatio, description,
            // image, title, cta, campaignName, assetType, then viewType.
            return BannerHeaderModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<BannerHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
