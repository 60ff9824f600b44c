/*
 * Pairs a name and optional info text with a list of wallet plans, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. A parcel carries no field names, so reading
 * must follow the written order: name, info text, plan count, then each plan.
 */
package com.prinelix.novel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NameValueResponse(
    val name: String,
    @SerializedName("info_text")
    val infoText : String?,
    @SerializedName("value")
    val planList : List<WalletPlan>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NameValueResponse> {
        override fun createFromParcel(parcel: Parcel): NameValueResponse {
            val name = parcel.readString()!!
            val infoTextUrl = parcel.readString()
            val planListSize = parcel.readInt()
            val planList = ArrayList<WalletPlan>(planListSize)
            // For two plans the count is 2, and two plan records follow in list order, each read
            // by WalletPlan's own creator.
            repeat(planListSize) {
                planList.add(WalletPlan.CREATOR.createFromParcel(parcel))
            }
            return NameValueResponse(name, infoTextUrl, planList)
        }
        override fun newArray(size: Int): Array<NameValueResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(infoText)
        dest.writeInt(planList.size)
        planList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
