/*
 * Holds six optional call-to-action strings, filled from JSON through the Gson SerializedName
 * keys, and passes them between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, and CtaModelCreator reads them back by position in that same order,
 * so the two must always change together.
 */
package com.prinelix.novel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class CtaModel @JvmOverloads constructor(
    @field:SerializedName("text")
    val text: String? = null,

    @field:SerializedName("info_text")
    val infoText: String? = null,

    @field:SerializedName("action_url")
    val actionUrl: String? = null,

    @field:SerializedName("color")
    val color: String? = null,

    @field:SerializedName("view_id_event")
    val viewIdEvent: String? = null,

    @field:SerializedName("text_color")
    val textColor: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaModel> = CtaModelCreator()
    }

    class CtaModelCreator : Parcelable.Creator<CtaModel> {
        override fun createFromParcel(parcel: Parcel): CtaModel {
            // Reads by position in the order writeToParcel used: text, infoText, actionUrl, color,
            // viewIdEvent, textColor. All six are strings, so reordering only one side would
            // silently swap values instead of failing.
            return CtaModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<CtaModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(infoText)
        parcel.writeString(actionUrl)
        parcel.writeString(color)
        parcel.writeString(viewIdEvent)
        parcel.writeString(textColor)

    }
}
