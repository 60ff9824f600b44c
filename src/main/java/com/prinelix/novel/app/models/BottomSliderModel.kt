/*
 * Holds the text, styling and media of a bottom slider, filled from JSON by Gson and passed
 * between Android components as a Parcel. The outer model writes its nine strings, then the
 * optional design and media objects, each of which writes its own strings. The CREATOR reads
 * everything back in that same sequence and calls the nested CREATORs for the two objects. Every
 * field is nullable, so a missing JSON key or a null string comes through as null.
 */
package com.prinelix.novel.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model whose JSON keys come from the SerializedName annotations; parcel field order must match
 * between writeToParcel and createFromParcel.
 */
data class BottomSliderModel(
    @SerializedName("text") val text: String?,
    @SerializedName("description_text") val descriptionText: String?,
    @SerializedName("center_text") val centerText: String?,
    @SerializedName("bottom_text") val bottomText: String?,
    @SerializedName("offer_text") val offerText: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("animation_url") val animationUrl: String?,
    @SerializedName("slider_name") val sliderName: String?,
    @SerializedName("design") val design: BottomSliderDesign?,
    @SerializedName("media") val media: Media?

) : Parcelable {

    /**
     * Strings go out in constructor order because createFromParcel passes the readString results
     * by position; swapping cta and ctaText here would quietly swap their values on read, since
     * both are plain strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(descriptionText)
        dest.writeString(centerText)
        dest.writeString(bottomText)
        dest.writeString(offerText)
        dest.writeString(cta)
        dest.writeString(ctaText)
        dest.writeString(animationUrl)
        dest.writeString(sliderName)
        // each nested object is preceded by a presence flag (0 = null, 1 = present)
        if (design == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The design's five strings are written inline into the same parcel, so the reader
            // must consume exactly those five before it reads the media flag.
            design.writeToParcel(dest, flags)
        }
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            media.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSliderModel> {
        override fun createFromParcel(parcel: Parcel): BottomSliderModel {
            // The nine readString calls map by position to text through sliderName. The flag
            // checks use opposite forms, == 0 for design and != 0 for media, but both treat 0 as
            // null.
            return BottomSliderModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BottomSliderDesign.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Parcel uses this to build typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<BottomSliderModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Colours and the image are kept as raw strings; nothing here parses or checks them.
     */
    data class BottomSliderDesign(
        @SerializedName("background_image") val backgroundImage: String?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("cta_text_color") val ctaTextColor: String?,
        @SerializedName("cta_color") val ctaColor: String?,
    ) : Parcelable {

        /**
         * Unlike the outer model, this writes no presence flags, since every field is a string and
         * writeString accepts null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(backgroundImage)
            dest.writeString(backgroundColor)
            dest.writeString(textColor)
            dest.writeString(ctaTextColor)
            dest.writeString(ctaColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BottomSliderDesign> {
            override fun createFromParcel(parcel: Parcel): BottomSliderDesign {
                return BottomSliderDesign(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BottomSliderDesign?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The ratio is kept as a String, so any numeric meaning is left to the caller.
     */
    data class Media(
        @SerializedName("media_url") val mediaUrl: String?,
        @SerializedName("media_type") val mediaType: String?,
        @SerializedName("ratio") val ratio: String?
    ) : Parcelable {

        /**
         * These three strings are read back by createFromParcel in the same order: url, then type,
         * then ratio.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mediaUrl)
            dest.writeString(mediaType)
            dest.writeString(ratio)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }
}
