/*
 * Carries banner text, image and call-to-action fields parsed by Gson, and passes them between
 * Android components as a Parcelable. writeToParcel and CREATOR share one positional layout: seven
 * nullable strings, then the view type int.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.prinelix.novel.model.BaseAdapterViewType

@Keep
data class BannerHeaderModel(
    @SerializedName("aspect_ratio")
    val aspectRatio: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("campaign_name")
    val campaignName: String?,
    @SerializedName("asset_type")
    val assetType: String?,
    @Transient
    override var viewType: Int = 30
) : Parcelable, BaseAdapterViewType {

    /**
     * True only when image and cta are both non-null and non-empty, so an image with an empty cta
     * gives false.
     */
    fun hasBannerData(): Boolean {
        return !image.isNullOrEmpty() && !cta.isNullOrEmpty()
    }

    /**
     * Order must match createFromParcel exactly, because fields are read back by position rather
     * than by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectRatio)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(cta)
        parcel.writeString(campaignName)
        parcel.writeString(assetType)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerHeaderModel> {
            // Arguments map onto constructor parameters positionally, from aspectRatio through
            // viewType.
            override fun createFromParcel(parcel: Parcel): BannerHeaderModel {
                return BannerHeaderModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BannerHeaderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
