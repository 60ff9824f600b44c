/*
 * Describes a bottom slider's texts, call to action, animation, design colors and media. Gson
 * fills it from snake_case JSON keys, and it is passed between Android components as a Parcelable.
 * The outer class writes its nine strings in declaration order, then each nested object as an int
 * flag followed by that object's own fields, and its Parcel constructor reads them back in exactly
 * that sequence. BottomSliderDesign and Media follow the same pattern with only strings. Any field
 * added or reordered must be changed in both the writer and the reader, or later values shift and
 * are read into the wrong properties.
 */
package com.prinelix.novel.app.gallelio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomSliderModel(
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("description_text")
    val descriptionText: String?,
    @field:SerializedName("center_text")
    val centerText: String?,
    @field:SerializedName("bottom_text")
    val bottomText: String?,
    @field:SerializedName("offer_text")
    val offerText: String?,
    @field:SerializedName("cta")
    val cta: String?,
    @field:SerializedName("cta_text")
    val ctaText: String?,
    @field:SerializedName("animation_url")
    val animationUrl: String?,
    @field:SerializedName("slider_name")
    val sliderName: String?,
    @field:SerializedName("design")
    val design: BottomSliderDesign?,
    @field:SerializedName("media")
    val media: Media?,
):Parcelable{
    /**
     * Reads the nine strings by position, in the order writeToParcel wrote them; a null string
     * written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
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
    media = if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(descriptionText)
        parcel.writeString(centerText)
        parcel.writeString(bottomText)
        parcel.writeString(offerText)
        parcel.writeString(cta)
        parcel.writeString(ctaText)
        parcel.writeString(animationUrl)
        parcel.writeString(sliderName)
        // nested objects are written as a presence flag followed by their contents
        if (design == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Calls the nested writer directly rather than writeParcelable, so no class name is
            // written and the reader must construct BottomSliderDesign itself.
            design.writeToParcel(parcel, flags)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSliderModel> {
        override fun createFromParcel(parcel: Parcel): BottomSliderModel {
            return BottomSliderModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomSliderModel?> {
            return arrayOfNulls(size)
        }
    }

    data class BottomSliderDesign(
        @field:SerializedName("background_image")
        val backgroundImage: String?,
        @field:SerializedName("background_color")
        val backgroundColor: String?,
        @field:SerializedName("text_color")
        val textColor: String?,
        @field:SerializedName("cta_text_color")
        val ctaTextColor: String?,
        @field:SerializedName("cta_color")
        val ctaColor: String?
    ):Parcelable{
        /**
         * Reads five strings in the order the writer below emits them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(backgroundImage)
            parcel.writeString(backgroundColor)
            parcel.writeString(textColor)
            parcel.writeString(ctaTextColor)
            parcel.writeString(ctaColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BottomSliderDesign> {
            override fun createFromParcel(parcel: Parcel): BottomSliderDesign {
                return BottomSliderDesign(parcel)
            }

            override fun newArray(size: Int): Array<BottomSliderDesign?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Media(
        @field:SerializedName("media_url")
        val mediaUrl: String?,
        @field:SerializedName("media_type")
        val mediaType: String?,
        @field:SerializedName("ratio")
        val ratio: String?,
    ):Parcelable{
        /**
         * Reads url, type and ratio in write order; ratio stays a string here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mediaUrl)
            parcel.writeString(mediaType)
            parcel.writeString(ratio)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(parcel)
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

}
