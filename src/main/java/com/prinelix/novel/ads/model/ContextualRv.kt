/*
 * Holds the title, subtitle and rewarded-chapter counts of a rewarded-video offer. Gson reads it
 * from JSON keys, and a hand-written Parcelable carries it between Android components.
 */
package com.prinelix.novel.ads.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContextualRv(
    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("total_rewarded_chapters")
    val totalRewardedChapters: Int,

    @SerializedName("total_videos_to_watched")
    val totalVideosToWatched: Int,

    @SerializedName("total_coins_req")
    val totalCoinsReq: Int? = null,

    @SerializedName("is_spender")
    val isSpender: Boolean?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeInt(totalRewardedChapters)
        dest.writeInt(totalVideosToWatched)

        // A nullable field is written as a 0/1 presence flag, followed by the value only when
        // present. For example, totalCoinsReq = 50 writes 1, 50, and null writes only 0.
        if (totalCoinsReq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCoinsReq)
        }

        if (isSpender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // isSpender true is written as 1, 1, and false as 1, 0.
            dest.writeInt(if (isSpender) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ContextualRv> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, so a change to either
         * side must be made in the other too. The !! holds because both strings are non-null when
         * written.
         */
        override fun createFromParcel(source: Parcel): ContextualRv {
            val subtitle = source.readString()!!
            val title = source.readString()!!
            val totalRewardedChapters = source.readInt()
            val totalVideosToWatched = source.readInt()
            val totalCoinsReq = if (source.readInt() == 0) null else source.readInt()
            val isSpender = if (source.readInt() == 0) null else source.readInt() != 0

            return ContextualRv(
                subtitle,
                title,
                totalRewardedChapters,
                totalVideosToWatched,
                totalCoinsReq,
                isSpender
            )
        }

        override fun newArray(size: Int): Array<ContextualRv?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextualRv> = Creator()
    }

}
