/*
 * Holds the content of a payment-success screen: texts, two call-to-action models, an optional
 * media block with layout sizes, and analytics event names, mapped from JSON keys through Gson's
 * SerializedName. Each of the three nested data classes implements Parcelable by hand. Because a
 * Parcel is a flat stream with no field names, each writeToParcel and its createFromParcel must
 * handle the same fields in the same order. Nested objects are written inline after a presence
 * flag.
 */
package com.prinelix.novel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2
import com.prinelix.novel.CtaModel

/**
 * Every property is nullable or has a default, so a constructor call may leave any of them out;
 * isForceConfig falls back to false.
 */
data class PaymentSuccessMessage(
    @field:c_2("heading")
    val heading: String? = null,

    @field:c_2("sub_heading")
    val subHeading: String? = null,

    @field:c_2("highlight_text")
    val highlightedText: String? = null,

    @field:c_2("primary_cta")
    val primaryCta: CtaModel? = null,

    @field:c_2("secondary_cta")
    val secondaryCta: CtaModel? = null,

    @field:c_2("media")
    val media: PaymentSuccessMedia? = null,

    @field:c_2("screen_load_events")
    val screenLoadEvents: List<String>? = null,

    @field:c_2("is_force_config")
    val isForceConfig: Boolean = false,

    @field:c_2("current_balance")
    val currentBalance: String? = null,

    @field:c_2("primary_cta_text")
    val primaryCtaText: String? = null,

    @field:c_2("swipe_left_event")
    val swipeLeftEvent: String? = null,

    @field:c_2("swipe_right_event")
    val swipeRightEvent: String? = null
) : Parcelable {
    companion object {
        /**
         * Android looks for a static field named CREATOR on a Parcelable class, and JvmField
         * exposes this companion property as that field instead of a getter.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentSuccessMessage> {
            override fun createFromParcel(parcel: Parcel): PaymentSuccessMessage {
                // Arguments are read in exactly the order writeToParcel writes them, so a field
                // moved or added in only one of the two methods shifts every later read. The media
                // slot reads a flag first, where 0 means null, and otherwise lets
                // PaymentSuccessMedia's creator consume its fields.
                return PaymentSuccessMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PaymentSuccessMessage::class.java.classLoader),
                    parcel.readParcelable(PaymentSuccessMessage::class.java.classLoader),
                    if (parcel.readInt() == 0) null else PaymentSuccessMedia.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Lets a Parcel build typed arrays of this class, with every slot starting as null.
            override fun newArray(size: Int): Array<PaymentSuccessMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(highlightedText)
        // writeParcelable also records each CTA's class name, which the reader resolves with this
        // class's loader; a null CTA is written as a null marker and reads back as null.
        dest.writeParcelable(primaryCta, flags)
        dest.writeParcelable(secondaryCta, flags)
        // Media goes inline after a 1 or 0 flag instead of through writeParcelable, so no class
        // name is written and the reader must call PaymentSuccessMedia.CREATOR directly.
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            media.writeToParcel(dest, flags)
        }
        // A null list is written with a negative length and createStringArrayList turns it back
        // into null, so null and empty lists stay distinct.
        dest.writeStringList(screenLoadEvents)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isForceConfig) 1 else 0)
        dest.writeString(currentBalance)
        dest.writeString(primaryCtaText)
        dest.writeString(swipeLeftEvent)
        dest.writeString(swipeRightEvent)
    }

    /**
     * Media for the screen, with optional layout dimensions; imageType is the only property that
     * can be reassigned after construction.
     */
    data class PaymentSuccessMedia(
        @field:c_2("media_url")
        val mediaUrl: String? = null,

        @field:c_2("media_type")
        val mediaType: String? = null,

        @field:c_2("ratio")
        val ratio: String? = null,

        @field:c_2("view_id_event")
        val viewIdEvent: String? = null,

        @field:c_2("image_type")
        var imageType: String? = null,

        @field:c_2("dimensions")
        val dimensions: Dimensions?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentSuccessMedia> {
                override fun createFromParcel(parcel: Parcel): PaymentSuccessMedia {
                    // Reads five strings in declaration order, then the dimensions flag, mirroring
                    // writeToParcel below.
                    return PaymentSuccessMedia(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Dimensions.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<PaymentSuccessMedia?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mediaUrl)
            dest.writeString(mediaType)
            dest.writeString(ratio)
            dest.writeString(viewIdEvent)
            dest.writeString(imageType)
            // Uses the same scheme as the outer media field: a lone 0 for null, or 1 followed by
            // the Dimensions fields written inline.
            if (dimensions == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dimensions.writeToParcel(dest, flags)
            }
        }

        /**
         * Layout sizes as nullable ints; only startPadding has a default, so code that constructs
         * this class must pass the other eight.
         */
        data class Dimensions(
            @field:c_2("width")
            val width: Int?,

            @field:c_2("top_padding")
            val topPadding: Int?,

            @field:c_2("bottom_padding")
            val bottomPadding: Int?,

            @field:c_2("start_padding")
            val startPadding: Int? = null,

            @field:c_2("end_padding")
            val endPadding: Int?,

            @field:c_2("top_margin")
            val topMargin: Int?,

            @field:c_2("bottom_margin")
            val bottomMargin: Int?,

            @field:c_2("start_margin")
            val startMargin: Int?,

            @field:c_2("end_margin")
            val endMargin: Int?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Dimensions> {
                    override fun createFromParcel(parcel: Parcel): Dimensions {
                        // Each argument reads a flag int and, only when that flag is nonzero, a
                        // second int holding the value. Kotlin evaluates arguments left to right,
                        // so the pairs are consumed from width through endMargin.
                        return Dimensions(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Dimensions?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Each nullable int is written as a flag, followed by its value when present. For
             * width = null, topPadding = 8 and the rest null, the stream holds 0, then 1 and 8,
             * then seven zeros: ten ints that createFromParcel reads back as the same values.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (width == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(width)
                }
                if (topPadding == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(topPadding)
                }
                if (bottomPadding == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(bottomPadding)
                }
                if (startPadding == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(startPadding)
                }
                if (endPadding == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(endPadding)
                }
                if (topMargin == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(topMargin)
                }
                if (bottomMargin == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(bottomMargin)
                }
                if (startMargin == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(startMargin)
                }
                if (endMargin == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(endMargin)
                }
            }
        }
    }
}
