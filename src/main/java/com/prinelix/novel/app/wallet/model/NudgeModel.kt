/*
 * Holds a server-driven nudge card (icon, offer, title, description, call-to-action and colors)
 * that Gson fills from the snake_case keys, that an adapter shows as a BaseAdapterViewType, and
 * that passes between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. Nullable Int, Boolean and nested design values are
 * preceded by a 0/1 presence flag. NudgeModelDesign uses the same scheme for its seven image and
 * color strings.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.prinelix.novel.model.BaseAdapterViewType
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * viewType is a JVM transient field, so Gson does not read it from JSON, but it is still written
 * to the parcel as the last int.
 */
@Keep
@StabilityInferred(parameters = 0)
data class NudgeModel(
    val icon: String?,
    @SerializedName("icon_size")
    val iconSize: Int?,
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("arrow_gravity")
    val arrowGravity: String?,
    val title: String?,
    val description: String?,
    val cta: String?,
    @SerializedName("cta_text")
    val ctaText: String?,
    val design: NudgeModelDesign?,
    @SerializedName("query_string")
    val queryString: String?,
    @SerializedName("right_cta_nudge")
    val rightCtaNudge: Boolean?,

    @Transient
    override var viewType: Int = 29
) : BaseAdapterViewType, Parcelable {

    /**
     * Reads in exactly writeToParcel's order. For iconSize, design and rightCtaNudge, the first
     * readInt is the presence flag: 0 gives null, and otherwise the value follows. For example, a
     * flag of 1 followed by 0 restores rightCtaNudge as false.
     */
    constructor(parcel: Parcel) : this(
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
    ) {
    }

    /**
     * Changing the order here without changing the constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        // Without the flag, a null could not be told apart from a stored number.
        if (iconSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconSize)
        }
        parcel.writeString(offerText)
        parcel.writeString(arrowGravity)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(cta)
        parcel.writeString(ctaText)
        // The design's seven strings go inline right after the flag and are read back through
        // NudgeModelDesign.CREATOR.
        if (design == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            design.writeToParcel(parcel, flags)
        }
        parcel.writeString(queryString)
        if (rightCtaNudge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A false value writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (rightCtaNudge) 1 else 0)
        }
        // viewType is read back by the constructor's final readInt.
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    @StabilityInferred(parameters = 1)
    data class NudgeModelDesign(
        @SerializedName("background_image")
        val backgroundImage: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("offer_text_color")
        val offerTextColor: String?,
        @SerializedName("title_text_color")
        val titleTextColor: String?,
        @SerializedName("description_text_color")
        val descriptionTextColor: String?,
        @SerializedName("cta_text_color")
        val ctaTextColor: String?,
        @SerializedName("cta_color")
        val ctaColor: String?,
    ) : Parcelable {

        /**
         * Reads the seven strings in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(backgroundImage)
            parcel.writeString(backgroundColor)
            parcel.writeString(offerTextColor)
            parcel.writeString(titleTextColor)
            parcel.writeString(descriptionTextColor)
            parcel.writeString(ctaTextColor)
            parcel.writeString(ctaColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NudgeModelDesign> =
                object : Parcelable.Creator<NudgeModelDesign> {
                    override fun createFromParcel(parcel: Parcel): NudgeModelDesign {
                        return NudgeModelDesign(parcel)
                    }

                    override fun newArray(size: Int): Array<NudgeModelDesign?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray returns an array of
     * nulls of the given size.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NudgeModel> =
            object : Parcelable.Creator<NudgeModel> {
                override fun createFromParcel(parcel: Parcel): NudgeModel {
                    return NudgeModel(parcel)
                }

                override fun newArray(size: Int): Array<NudgeModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * These are four arrow-position strings of the form vertical|horizontal. arrowGravity is a
         * plain String, so nothing here forces it to match one of them.
         */
        const val ARROW_TOP_LEFT = "top|left"
        const val ARROW_TOP_RIGHT = "top|right"
        const val ARROW_BOTTOM_LEFT = "bottom|left"
        const val ARROW_BOTTOM_RIGHT = "bottom|right"
    }
}
