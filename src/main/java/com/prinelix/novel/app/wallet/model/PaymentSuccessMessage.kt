/*
 * Holds the payment-success screen content that Gson fills from JSON through the SerializedName
 * keys, and lets it travel between Android components as a Parcelable. The outer message writes
 * its fields in a fixed order, and its CREATOR reads them back in that same order. It hands the
 * two call-to-action blocks and the media block to the nested types' own writeToParcel and
 * createFromParcel. Any change to a field's position has to be made on both the write side and the
 * read side.
 */
package com.prinelix.novel.app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSuccessMessage(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("sub_heading") val subHeading: String? = null,
    @SerializedName("primary_cta") val primaryCta: CtaModel? = null,
    @SerializedName("secondary_cta") val secondaryCta: CtaModel? = null,
    @SerializedName("media") val media: PaymentSuccessMedia? = null,
    @SerializedName("screen_load_events") val screenLoadEvents: List<String>? = null,
    @SerializedName("is_force_config") val isForceConfig: Boolean = false
) : Parcelable {
    data class CtaModel(
        @SerializedName("text") val text: String? = null,
        @SerializedName("action_url") val actionUrl: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("view_id_event") val viewIdEvent: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CtaModel> {
            /**
             * Reads the four strings in the order writeToParcel writes them: text, actionUrl,
             * color, viewIdEvent. Swapping either side silently moves values into the wrong
             * fields.
             */
            override fun createFromParcel(parcel: Parcel): CtaModel {
                return CtaModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CtaModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes no presence flag of its own; when nested, the outer writeToParcel writes the flag
         * before calling this.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(actionUrl)
            parcel.writeString(color)
            parcel.writeString(viewIdEvent)
        }
    }

    data class PaymentSuccessMedia(
        @SerializedName("media_url") val mediaUrl: String? = null,
        @SerializedName("media_type") val mediaType: String? = null,
        @SerializedName("ratio") val ratio: String? = null,
        @SerializedName("view_id_event") val viewIdEvent: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<PaymentSuccessMedia> {
            /**
             * Mirrors writeToParcel's order: mediaUrl, mediaType, ratio, viewIdEvent.
             */
            override fun createFromParcel(parcel: Parcel): PaymentSuccessMedia {
                return PaymentSuccessMedia(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PaymentSuccessMedia?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mediaUrl)
            parcel.writeString(mediaType)
            parcel.writeString(ratio)
            parcel.writeString(viewIdEvent)
        }
    }


    companion object CREATOR : Parcelable.Creator<PaymentSuccessMessage> {
        override fun createFromParcel(parcel: Parcel): PaymentSuccessMessage {
            // Each readInt before a nested object consumes its presence flag. For example, a
            // message with only a primary CTA reads two strings, then 1 and four CTA strings, then
            // 0, then 0, then the string list and the force flag.
            return PaymentSuccessMessage(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CtaModel.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CtaModel.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PaymentSuccessMedia.createFromParcel(parcel) else null,
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PaymentSuccessMessage?> {
            return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // Each nullable nested object is preceded by a presence flag (0 = absent, 1 = present).
        if (primaryCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryCta.writeToParcel(parcel, flags)
        }
        if (secondaryCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryCta.writeToParcel(parcel, flags)
        }
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
        // Pairs with createStringArrayList on read; a null list is written so that it reads back
        // as null.
        parcel.writeStringList(screenLoadEvents)
        // The Boolean is stored as an int; on read, any nonzero value becomes true.
        parcel.writeInt(if (isForceConfig) 1 else 0)
    }
}
