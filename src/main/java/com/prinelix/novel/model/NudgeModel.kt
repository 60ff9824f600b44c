/*
 * Holds a promotional nudge card that Gson decodes from JSON and that Android components pass to
 * each other as a Parcelable. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order. Nullable fields that are not
 * strings are preceded by a 0/1 presence flag. The nested NudgeModelDesign is written inline into
 * the parent's parcel and read back by its own CREATOR.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NudgeModel(
    val icon: String? = null,
    @SerializedName("icon_size") val iconSize: Int? = null,
    @SerializedName("offer_text") val offerText: String? = null,
    @SerializedName("arrow_gravity") val arrowGravity: String? = null,
    val title: String? = null,
    val description: String? = null,
    val cta: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    val design: NudgeModelDesign? = null,
    @SerializedName("query_string") val queryString: String? = null,
    @SerializedName("right_cta_nudge") val rightCtaNudge: Boolean? = null,
    // adapter view type used for nudges when none is given
    @Transient override var viewType: Int = 29
) : BaseAdapterViewType, Parcelable {

    /**
     * Each gravity constant joins a vertical side and a horizontal side with a pipe.
     */
    companion object {
        const val ARROW_TOP_LEFT = "top|left"
        const val ARROW_TOP_RIGHT = "top|right"
        const val ARROW_BOTTOM_LEFT = "bottom|left"
        const val ARROW_BOTTOM_RIGHT = "bottom|right"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NudgeModel> {
            override fun createFromParcel(parcel: Parcel): NudgeModel {
                // Arguments are positional and must follow writeToParcel's order exactly; a single
                // mismatch shifts every later read onto the wrong values.
                return NudgeModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NudgeModelDesign.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NudgeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        // A null iconSize writes only the flag 0, so the reader consumes one int and yields null;
        // a size of 24 writes 1 and then 24.
        if (iconSize == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(iconSize) }
        dest.writeString(offerText)
        dest.writeString(arrowGravity)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(cta)
        dest.writeString(ctaText)
        // The design flag comes first, and then the nested object's seven strings are written
        // directly into this same parcel.
        if (design == null) dest.writeInt(0) else { dest.writeInt(1); design.writeToParcel(dest, flags) }
        dest.writeString(queryString)
        // Boolean? needs three states: null writes 0; false writes 1 then 0, which reads back as 0
        // != 0, i.e. false; true writes 1 then 1.
        if (rightCtaNudge == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (rightCtaNudge) 1 else 0) }
        // viewType is written last and read by the final readInt, so the receiver keeps a
        // non-default view type even though Gson skips this transient field.
        dest.writeInt(viewType)
    }

    override fun describeContents(): Int = 0

    /**
     * Colors and the image stay as strings exactly as received from JSON; every property is
     * nullable and none is parsed here.
     */
    data class NudgeModelDesign(
        @SerializedName("background_image") val backgroundImage: String?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("offer_text_color") val offerTextColor: String?,
        @SerializedName("title_text_color") val titleTextColor: String?,
        @SerializedName("description_text_color") val descriptionTextColor: String?,
        @SerializedName("cta_text_color") val ctaTextColor: String?,
        @SerializedName("cta_color") val ctaColor: String?
    ) : Parcelable {

        /**
         * The seven strings go out in declaration order with no marker between them, so this order
         * alone defines the format.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(backgroundImage)
            dest.writeString(backgroundColor)
            dest.writeString(offerTextColor)
            dest.writeString(titleTextColor)
            dest.writeString(descriptionTextColor)
            dest.writeString(ctaTextColor)
            dest.writeString(ctaColor)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NudgeModelDesign> {
                override fun createFromParcel(parcel: Parcel): NudgeModelDesign {
                    // Reads the seven strings back in the order writeToParcel wrote them.
                    return NudgeModelDesign(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NudgeModelDesign?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
